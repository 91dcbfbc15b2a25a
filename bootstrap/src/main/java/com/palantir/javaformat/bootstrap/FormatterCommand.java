package com.palantir.javaformat.bootstrap;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** The formatter's command line as both services run it: its flags, the child process and its JSON output. */
final class FormatterCommand {
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private FormatterCommand() {}

    /** Each range as {@code start:end}, closed-open character offsets. */
    static ImmutableList<String> characterRanges(Collection<Range<Integer>> ranges) {
        return ranges.stream()
                .map(range -> range.canonical(DiscreteDomain.integers()))
                .map(range -> range.lowerEndpoint() + ":" + range.upperEndpoint())
                .collect(ImmutableList.toImmutableList());
    }

    /** The formatter's flags, ending with {@code -} so that it reads the source from standard input. */
    static ImmutableList<String> flags(List<String> characterRanges, boolean outputReplacements) {
        ImmutableList.Builder<String> flags = ImmutableList.builder();
        if (!characterRanges.isEmpty()) {
            flags.add("--character-ranges=" + String.join(",", characterRanges));
        }
        if (outputReplacements) {
            flags.add("--output-replacements");
        }
        return flags.add("-").build();
    }

    /**
     * Runs the command with the input on its standard input and returns its standard output. Both outputs are
     * read while the child runs, so that a large output cannot block it.
     */
    static String run(List<String> command, String input) {
        try {
            Process process = new ProcessBuilder(command).start();
            CompletableFuture<String> stdout = readAll(process.getInputStream());
            CompletableFuture<String> stderr = readAll(process.getErrorStream());
            try (OutputStream stdin = process.getOutputStream()) {
                stdin.write(input.getBytes(StandardCharsets.UTF_8));
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IllegalStateException(
                        "Formatter failed with exit code " + exitCode + ":\n" + stderr.join());
            }
            return stdout.join();
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to run the formatter " + command, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while running the formatter", e);
        }
    }

    static ImmutableList<Replacement> parseReplacements(String json) {
        try {
            return ImmutableList.copyOf(OBJECT_MAPPER.readValue(json, new TypeReference<List<Replacement>>() {}));
        } catch (IOException e) {
            throw new UncheckedIOException("Failed to read the formatter's replacements", e);
        }
    }

    private static CompletableFuture<String> readAll(InputStream stream) {
        return CompletableFuture.supplyAsync(
                () -> {
                    try (stream) {
                        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                },
                runnable -> {
                    Thread thread = new Thread(runnable, "formatter-output");
                    thread.setDaemon(true);
                    thread.start();
                });
    }
}
