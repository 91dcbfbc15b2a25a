package com.palantir.javaformat.bootstrap;

import java.nio.file.Path;
import java.util.List;

public final class BootstrappingFormatterService {

    interface FormatterCliArgs {
        Path jdkPath();

        List<Path> implementationClasspath();

        List<String> characterRanges();

        List<String> jvmArgs();

        boolean outputReplacements();

        class Builder extends ImmutableFormatterCliArgs.Builder {}
    }
}
