/*
 * Gives ambient volume states fixed wire numbers 0 to 2; Vice$ViceContext.getAmbientVolume turns a
 * stored 2 into AMBIENT_VOLUME_STATE_LOUD and any number outside 0 to 2 into UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$AmbientVolumeState implements com.google.protobuf.Internal.EnumLite {
    AMBIENT_VOLUME_STATE_INVALID(0),
    AMBIENT_VOLUME_STATE_QUIET(1),
    AMBIENT_VOLUME_STATE_LOUD(2),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$AmbientVolumeState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED has no wire number, so its -1 is never handed out; m is called, and 0 is
        // returned if control comes back.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
