/*
 * Holds one edit from the formatter's JSON output: a closed-open range of character offsets and
 * the text to put there.
 */
package com.palantir.javaformat.bootstrap;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Range;

/** A formatter replacement: the closed-open character range of the input and the text that takes its place. */
public final class Replacement {
    private final Range<Integer> replaceRange;
    private final String replacementString;

    private Replacement(Range<Integer> replaceRange, String replacementString) {
        this.replaceRange = replaceRange;
        this.replacementString = replacementString;
    }

    /**
     * Jackson builds instances through this factory, since the constructor is private; start equal
     * to end gives an empty range, an insertion, and end below start makes Range.closedOpen throw.
     */
    @JsonCreator
    static Replacement create(
            @JsonProperty("start") int start,
            @JsonProperty("end") int end,
            @JsonProperty("replacement") String replacement) {
        return new Replacement(Range.closedOpen(start, end), replacement);
    }

    public Range<Integer> getReplaceRange() {
        return replaceRange;
    }

    public String getReplacementString() {
        return replacementString;
    }
}
