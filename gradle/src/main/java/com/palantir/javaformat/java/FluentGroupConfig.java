package com.palantir.javaformat.java;

import java.io.Serializable;
import java.util.List;

/** One fluent group: the names of the methods whose calls are formatted together. */
public final class FluentGroupConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> methods;

    public FluentGroupConfig(List<String> methods) {
        this.methods = List.copyOf(methods);
    }

    public List<String> getMethods() {
        return methods;
    }
}
