/*
 * Names the inputs with wire numbers 0 to 4; Vice$AckInputControl.getInput maps a stored 4 to
 * INPUT_WALLABY and any number outside 0 to 4 to UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$InputType implements com.google.protobuf.Internal.EnumLite {
    INPUT_INVALID(0),
    INPUT_CARRIER_POSITION(1),
    INPUT_AMBIENT_LIGHT(2),
    INPUT_AMBIENT_VOLUME(3),
    INPUT_WALLABY(4),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$InputType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // Asking UNRECOGNIZED for its number calls m; its -1 is never returned, and 0 comes back
        // if m returns.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
