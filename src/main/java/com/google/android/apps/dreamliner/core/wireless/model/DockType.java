/*
 * Dock kinds keyed by a one-byte code, with a linear lookup that maps a code back to its constant.
 */
package com.google.android.apps.dreamliner.core.wireless.model;

public enum DockType {
    DESKTOP_DOCK((byte) 0),
    DESKTOP_PAD((byte) 1),
    AUTOMOBILE_DOCK((byte) 2),
    AUTOMOBILE_PAD((byte) 3),
    PHONE((byte) 4),
    UNKNOWN((byte) 15);

    public final byte value;
    public static final DockType$Companion Companion = new DockType$Companion();

    private DockType(byte value) {
        this.value = value;
    }

    /** The constant with this code; an unknown code gives UNKNOWN. */
    public static DockType fromValue(byte value) {
        // Scans the constants in declaration order; any byte other than 0-4 or 15, such as 7,
        // matches none.
        for (DockType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return UNKNOWN;
    }
}
