package com.palantir.javaformat.bootstrap;

import java.nio.file.Path;
import java.util.List;

public final class NativeImageFormatterService {

    interface FormatterNativeImageArgs {
        List<String> characterRanges();

        boolean outputReplacements();

        Path nativeImagePath();

        class Builder extends ImmutableFormatterNativeImageArgs.Builder {}
    }
}
