/*
 * Formats Java source by launching the formatter's main class in a child JVM and exchanging text
 * over its standard streams. The constructor fixes the JDK, classpath and JVM args. Each public
 * call starts a builder from them with newArgs, adds its own flags, and hands the finished args to
 * run, which assembles the command line for FormatterCommand.run. Whole-source calls return the
 * child's output as is, while range calls ask for replacements and parse that output as JSON.
 */
package com.palantir.javaformat.bootstrap;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import java.io.File;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/** Runs the formatter's command line in a separate JVM, with the caller's JDK, classpath and JVM args. */
public final class BootstrappingFormatterService {
    private static final String FORMATTER_MAIN_CLASS = "com.palantir.javaformat.java.Main";

    private final Path jdkPath;
    private final ImmutableList<Path> implementationClasspath;
    private final ImmutableList<String> jvmArgs;

    public BootstrappingFormatterService(Path jdkPath, List<Path> implementationClasspath, List<String> jvmArgs) {
        this.jdkPath = jdkPath;
        // Copied so that later changes to the caller's lists do not alter the command.
        this.implementationClasspath = ImmutableList.copyOf(implementationClasspath);
        this.jvmArgs = ImmutableList.copyOf(jvmArgs);
    }

    /** Formats the whole source and returns the formatted text. */
    public String formatSource(String input) {
        return run(newArgs().outputReplacements(false).build(), input);
    }

    /** Returns the replacements that format the given closed-open character ranges of the source. */
    public ImmutableList<Replacement> getFormatReplacements(String input, Collection<Range<Integer>> ranges) {
        FormatterCliArgs args = newArgs()
                .characterRanges(FormatterCommand.characterRanges(ranges))
                .outputReplacements(true)
                .build();
        return FormatterCommand.parseReplacements(run(args, input));
    }

    private FormatterCliArgs.Builder newArgs() {
        return new FormatterCliArgs.Builder()
                .jdkPath(jdkPath)
                .implementationClasspath(implementationClasspath)
                .jvmArgs(jvmArgs);
    }

    private static String run(FormatterCliArgs args, String input) {
        // For ranges [10:20] with replacements on, the command is <jdk>/bin/java, the JVM args,
        // -cp with the classpath joined by File.pathSeparator, the main class, then
        // --character-ranges=10:20 --output-replacements -.
        ImmutableList<String> command = ImmutableList.<String>builder()
                .add(args.jdkPath().resolve("bin").resolve("java").toString())
                .addAll(args.jvmArgs())
                .add("-cp")
                .add(args.implementationClasspath().stream()
                        .map(Path::toString)
                        .collect(Collectors.joining(File.pathSeparator)))
                .add(FORMATTER_MAIN_CLASS)
                .addAll(FormatterCommand.flags(args.characterRanges(), args.outputReplacements()))
                .build();
        // A nonzero exit becomes an IllegalStateException carrying the child's standard error.
        return FormatterCommand.run(command, input);
    }

    interface FormatterCliArgs {
        Path jdkPath();

        List<Path> implementationClasspath();

        List<String> characterRanges();

        List<String> jvmArgs();

        boolean outputReplacements();

        class Builder extends ImmutableFormatterCliArgs.Builder {}
    }
}
