/*
 * Dock orientations keyed by a one-byte code, with a lookup from a code back to its constant.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public enum Orientation {
    ARBITRARY((byte) 0),
    LANDSCAPE((byte) 1),
    PORTRAIT((byte) 2),
    BOTH((byte) 3);

    public final byte value;
    public static final Orientation$Companion Companion = new Orientation$Companion();

    private Orientation(byte value) {
        this.value = value;
    }

    /** The constant with this code; an unknown code gives ARBITRARY. */
    public static Orientation fromValue(byte value) {
        // Only codes 0 to 3 match; any other byte, such as 4 or -1, falls through to the default.
        for (Orientation candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return ARBITRARY;
    }
}
