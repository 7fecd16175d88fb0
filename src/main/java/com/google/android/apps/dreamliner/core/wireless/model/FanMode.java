/*
 * Fan control modes keyed by a one-byte code, with a lookup from a code back to its constant.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public enum FanMode {
    BUILT_IN((byte) 0),
    FIXED((byte) 1);

    public final byte value;
    public static final FanMode$Companion Companion = new FanMode$Companion();

    private FanMode(byte value) {
        this.value = value;
    }

    /** The constant with this code; an unknown code gives BUILT_IN. */
    public static FanMode fromValue(byte value) {
        // Only codes 0 and 1 match; any other byte, such as 5, falls through.
        for (FanMode candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return BUILT_IN;
    }
}
