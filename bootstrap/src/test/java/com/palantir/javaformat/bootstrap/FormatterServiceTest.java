/*
 * Checks both services end to end: the JVM service runs the current JDK with the test classpath,
 * and each test compares the child's output or error with fixed text.
 */
package com.palantir.javaformat.bootstrap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Range;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

/** Runs both services against the stand-ins in stubs/: the formatter's command line and its native binary. */
class FormatterServiceTest {
    /**
     * Six flags such as --add-exports=jdk.compiler/com.sun.tools.javac.api=ALL-UNNAMED, which let
     * classpath code in the child JVM reach these javac packages.
     */
    private static final List<String> JVM_ARGS = Arrays.stream(
                    new String[] {"api", "code", "file", "parser", "tree", "util"})
            .map(pkg -> "--add-exports=jdk.compiler/com.sun.tools.javac." + pkg + "=ALL-UNNAMED")
            .collect(Collectors.toList());
    /**
     * f and g sit on one line each, so a range covering f's line can be told apart from one that
     * also formats g.
     */
    private static final String UNFORMATTED = "class A {\n  void f( ) { int x=1; }\n  void g( ) { int y=2; }\n}\n";
    private static final String FORMATTED =
            "class A {\n  void f() {\n    int x = 1;\n  }\n\n  void g() {\n    int y = 2;\n  }\n}\n";

    // The test classpath holds the stand-in formatter and its dependencies.
    private final BootstrappingFormatterService service = new BootstrappingFormatterService(
            Path.of(System.getProperty("java.home")),
            Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                    .map(Path::of)
                    .collect(Collectors.toList()),
            JVM_ARGS);

    @Test
    void formatsWholeFile() {
        assertEquals(FORMATTED, service.formatSource(UNFORMATTED));
    }

    @Test
    void replacementsChangeOnlyTheGivenRange() {
        // The range runs from the start of f's line up to, but not including, its newline.
        int lineTwo = UNFORMATTED.indexOf("  void f");
        ImmutableList<Replacement> replacements = service.getFormatReplacements(
                UNFORMATTED, List.of(Range.closedOpen(lineTwo, UNFORMATTED.indexOf('\n', lineTwo))));

        String result = apply(UNFORMATTED, replacements);
        assertTrue(result.contains("  void f() {\n    int x = 1;\n  }\n"), result);
        assertTrue(result.contains("  void g( ) { int y=2; }\n"), result);
    }

    @Test
    void nativeImageFormatsWholeFile() {
        // The binary path is relative to the test's working directory and is made absolute before
        // launching.
        NativeImageFormatterService nativeService =
                new NativeImageFormatterService(Path.of("../stubs/native-formatter").toAbsolutePath());
        assertEquals(FORMATTED, nativeService.formatSource(UNFORMATTED));
    }

    @Test
    void syntaxErrorCarriesFormatterMessage() {
        // The unbalanced source makes the child exit nonzero, and its diagnostics reach the
        // exception message.
        IllegalStateException e =
                assertThrows(IllegalStateException.class, () -> service.formatSource("class A { void f( }"));
        assertTrue(e.getMessage().contains("error: illegal start of type"), e.getMessage());
    }

    private static String apply(String input, List<Replacement> replacements) {
        StringBuilder result = new StringBuilder(input);
        // Applies from the highest start down, so each edit leaves earlier offsets valid; with
        // edits at 10 and 30, changing 30 first keeps offset 10 pointing at the same text.
        replacements.stream()
                .sorted((a, b) -> b.getReplaceRange().lowerEndpoint() - a.getReplaceRange().lowerEndpoint())
                .forEach(replacement -> result.replace(
                        replacement.getReplaceRange().lowerEndpoint(),
                        replacement.getReplaceRange().upperEndpoint(),
                        replacement.getReplacementString()));
        return result.toString();
    }
}
