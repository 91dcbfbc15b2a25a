/*
 * Formats Java source with a prebuilt formatter binary, using the same flags, process handling and
 * JSON parsing as the JVM service but with no JDK, classpath or JVM args. Each public call builds
 * its args from the stored binary path and hands them to run, which puts the path first and the
 * flags after it.
 */
package com.palantir.javaformat.bootstrap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

/** Runs the formatter's native binary. */
public final class NativeImageFormatterService {
    private final Path nativeImagePath;

    public NativeImageFormatterService(Path nativeImagePath) {
        this.nativeImagePath = nativeImagePath;
    }

    /** Formats the whole source and returns the formatted text. */
    public String formatSource(String input) {
        return run(newArgs().outputReplacements(false).build(), input);
    }

    /** Returns the replacements that format the given closed-open character ranges of the source. */
    public ImmutableList<Replacement> getFormatReplacements(String input, Collection<Range<Integer>> ranges) {
        // Ranges become start:end strings in closed-open form, so Range.closed(3, 5) is sent as
        // 3:6.
        FormatterNativeImageArgs args = newArgs()
                .characterRanges(FormatterCommand.characterRanges(ranges))
                .outputReplacements(true)
                .build();
        // Output that is not a JSON array of replacements fails with UncheckedIOException.
        return FormatterCommand.parseReplacements(run(args, input));
    }

    private FormatterNativeImageArgs.Builder newArgs() {
        return new FormatterNativeImageArgs.Builder().nativeImagePath(nativeImagePath);
    }

    private static String run(FormatterNativeImageArgs args, String input) {
        // For the whole source the command is just the binary path followed by -.
        ImmutableList<String> command = ImmutableList.<String>builder()
                .add(args.nativeImagePath().toString())
                .addAll(FormatterCommand.flags(args.characterRanges(), args.outputReplacements()))
                .build();
        return FormatterCommand.run(command, input);
    }

    interface FormatterNativeImageArgs {
        List<String> characterRanges();

        boolean outputReplacements();

        Path nativeImagePath();

        class Builder extends ImmutableFormatterNativeImageArgs.Builder {}
    }
}
