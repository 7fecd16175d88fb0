/*
 * Gives the Wallaby states wire numbers 1 and 2, with 0 as invalid; Vice$ViceContext.getWallaby
 * maps 1 to WALLABY_STATE_IN_POCKET_BAG and any unlisted number to UNRECOGNIZED.
 */
package com.google.android.haptics.detector;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum Vice$WallabyState implements com.google.protobuf.Internal.EnumLite {
    WALLABY_STATE_INVALID(0),
    WALLABY_STATE_IN_POCKET_BAG(1),
    WALLABY_STATE_NOT_IN_POCKET_BAG(2),
    UNRECOGNIZED(-1);

    private final int value;

    Vice$WallabyState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED never yields its -1; the message is passed to m, and 0 is returned if that
        // call returns.
        Buffer$$ExternalSyntheticBUOutline0.m("Can't get the number of an unknown enum value.");
        return 0;
    }
}
