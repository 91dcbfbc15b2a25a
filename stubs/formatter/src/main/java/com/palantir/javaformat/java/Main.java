// Stand-in for the formatter's command line (see the README); the formatting is done by google-java-format.
package com.palantir.javaformat.java;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Range;
import com.google.googlejavaformat.java.Formatter;
import com.google.googlejavaformat.java.FormatterException;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the formatter's command line; the formatting is done by google-java-format.
 *
 * <p>Usage: {@code Main [--character-ranges=start:end,...] [--output-replacements] -}. Reads the source from
 * standard input and prints the formatted source, or with {@code --output-replacements} the replacements as
 * a JSON array of {@code {"start", "end", "replacement"}}. A source that does not parse exits with 1 and
 * the error on standard error.
 */
public final class Main {
    private static final String CHARACTER_RANGES_FLAG = "--character-ranges=";

    private Main() {}

    public static void main(String[] args) throws IOException {
        List<Range<Integer>> ranges = new ArrayList<>();
        boolean outputReplacements = false;
        for (String arg : args) {
            if (arg.startsWith(CHARACTER_RANGES_FLAG)) {
                for (String range : arg.substring(CHARACTER_RANGES_FLAG.length()).split(",")) {
                    String[] bounds = range.split(":");
                    ranges.add(Range.closedOpen(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1])));
                }
            } else if (arg.equals("--output-replacements")) {
                outputReplacements = true;
            } else if (!arg.equals("-")) {
                System.err.println("Unknown argument: " + arg);
                System.exit(2);
            }
        }
        String input = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
        if (ranges.isEmpty()) {
            ranges.add(Range.closedOpen(0, input.length()));
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        try {
            if (outputReplacements) {
                List<Map<String, Object>> replacements = new Formatter().getFormatReplacements(input, ranges).stream()
                        .map(replacement -> Map.<String, Object>of(
                                "start", replacement.getReplaceRange().lowerEndpoint(),
                                "end", replacement.getReplaceRange().upperEndpoint(),
                                "replacement", replacement.getReplacementString()))
                        .collect(Collectors.toList());
                new ObjectMapper().writeValue(out, replacements);
            } else {
                out.print(new Formatter().formatSource(input, ranges));
            }
        } catch (FormatterException e) {
            System.err.print(e.formatDiagnostics("<stdin>", input));
            System.exit(1);
        }
        out.flush();
    }
}
