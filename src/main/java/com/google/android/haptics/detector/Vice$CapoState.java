/*
 * Lists motion and stillness states with wire numbers 0 to 4, read back by
 * Vice$ViceContext.getCapo, where 4 becomes CAPO_STATE_STILL_FACE_DOWN and a number outside 0 to 4
 * becomes UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$CapoState implements com.google.protobuf.Internal.EnumLite {
    CAPO_STATE_INVALID(0),
    CAPO_STATE_IN_MOTION(1),
    CAPO_STATE_STILL_FACE_UP(2),
    CAPO_STATE_STILL_OTHER(3),
    CAPO_STATE_STILL_FACE_DOWN(4),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$CapoState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // The -1 held by UNRECOGNIZED is never returned; m gets the message, and 0 follows if that
        // call returns.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
