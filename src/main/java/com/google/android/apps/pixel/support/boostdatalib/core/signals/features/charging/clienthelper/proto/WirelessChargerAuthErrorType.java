/*
 * Maps each wireless-charger authentication error kind to the protobuf wire number held in its
 * value field, and getNumber hands that number to the protobuf lite runtime.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum WirelessChargerAuthErrorType implements com.google.protobuf.Internal.EnumLite {
    AUTH_ERROR_TYPE_NONE(0),
    /**
     * Numbers from 1 upward are distinct powers of two (1, 2, 4 … 512), so each uses its own bit,
     * and a sum such as 2 + 16 = 18 matches no single constant.
     */
    AUTH_ERROR_TYPE_WLC_API(1),
    AUTH_ERROR_TYPE_PIXEL_EXKEY(2),
    AUTH_ERROR_TYPE_PIXEL_CHALLENGE(4),
    AUTH_ERROR_TYPE_PIXEL_LIB(8),
    AUTH_ERROR_TYPE_WPC_CERT(16),
    AUTH_ERROR_TYPE_WPC_CERT_LEN(32),
    AUTH_ERROR_TYPE_WPC_CERT_ROOT(64),
    AUTH_ERROR_TYPE_WPC_CERT_LIB(128),
    AUTH_ERROR_TYPE_WPC_CHALLENGE(256),
    AUTH_ERROR_TYPE_WPC_CHALLENGE_LIB(512),
    UNRECOGNIZED(-1);

    public final int value;

    private WirelessChargerAuthErrorType(int value) {
        this.value = value;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED holds -1, which is never given out as a number; instead the message goes to
        // the helper and 0 follows.
        if (this == UNRECOGNIZED) {
            Buffer$$ExternalSyntheticBUOutline0.m$1(
                    "Can't get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
