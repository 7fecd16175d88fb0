/*
 * Defines control commands as numbers 1 to 3, with 0 for invalid; Vice$AckViceControl.getControl
 * maps a stored number back, and anything outside 0 to 3 becomes UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$ViceControlType implements com.google.protobuf.Internal.EnumLite {
    CONTROL_INVALID(0),
    CONTROL_START(1),
    CONTROL_STOP(2),
    CONTROL_FORCE_UPDATE(3),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$ViceControlType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // The -1 of UNRECOGNIZED is never returned; m is called, and 0 follows if it returns.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
