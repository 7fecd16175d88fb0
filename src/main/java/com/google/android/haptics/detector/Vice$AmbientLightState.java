/*
 * Gives ambient light states fixed wire numbers 0 to 4 through getNumber;
 * Vice$ViceContext.getAmbientLight maps a stored number back, so 3 yields
 * AMBIENT_LIGHT_STATE_DARK_NEAR and an unlisted number such as 9 yields UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$AmbientLightState implements com.google.protobuf.Internal.EnumLite {
    AMBIENT_LIGHT_STATE_INVALID(0),
    AMBIENT_LIGHT_STATE_DARK(1),
    AMBIENT_LIGHT_STATE_BRIGHT(2),
    AMBIENT_LIGHT_STATE_DARK_NEAR(3),
    AMBIENT_LIGHT_STATE_BRIGHT_NEAR(4),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$AmbientLightState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED's own -1 is never returned: the message is passed to m, and 0 comes back if
        // that call returns.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
