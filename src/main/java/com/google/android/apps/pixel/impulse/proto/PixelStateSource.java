/*
 * Protobuf lite enum whose constants each carry a fixed wire number, 0 through 6, exposed by
 * getNumber and checked by the verifier.
 */
package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.Internal.EnumLite;

public enum PixelStateSource implements com.google.protobuf.Internal.EnumLite {
    PIXEL_STATE_SOURCE_UNKNOWN(0),
    PIXEL_STATE_SOURCE_UID_IMPORTANCE(1),
    PIXEL_STATE_SOURCE_CAMERA_AVAILABILITY(2),
    PIXEL_STATE_SOURCE_DROPBOX_BROADCAST(3),
    PIXEL_STATE_SOURCE_THERMAL_STATUS(4),
    PIXEL_STATE_SOURCE_TEMPERATURE(5),
    PIXEL_STATE_SOURCE_THERMAL_MANAGER(6);

    /**
     * Stored apart from ordinal(), so reordering constants keeps their wire numbers.
     */
    private final int value;

    PixelStateSource(int i) {
        this.value = i;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return this.value;
    }
}
