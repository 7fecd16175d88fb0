/*
 * Protobuf enum for the result of a wireless charger authentication, with each constant holding
 * its wire number. forNumber turns a number back into a constant, and getNumber turns a constant
 * into its number.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum WirelessChargerAuthResultType implements com.google.protobuf.Internal.EnumLite {
    AUTH_RESULT_TYPE_UNKNOWN(0),
    AUTH_RESULT_TYPE_SKIPPED(1),
    AUTH_RESULT_TYPE_ONGOING(2),
    AUTH_RESULT_TYPE_PENDING(3),
    AUTH_RESULT_TYPE_PASSED(4),
    AUTH_RESULT_TYPE_FAILED(5),
    AUTH_RESULT_TYPE_UPDATED(6),
    UNRECOGNIZED(-1);
    public final int value;
    
    private WirelessChargerAuthResultType(int i) {
        this.value = i;
    }
    
    /**
     * Maps the wire numbers 0 to 6 to their constants and returns null for anything else,
     * including -1, so UNRECOGNIZED never comes from here. For example, 4 gives
     * AUTH_RESULT_TYPE_PASSED and 7 gives null.
     */
    public static WirelessChargerAuthResultType forNumber(int i) {
        switch (i) {
            default:
                return null;
            case 6:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_UPDATED;
            case 5:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_FAILED;
            case 4:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_PASSED;
            case 3:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_PENDING;
            case 2:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_ONGOING;
            case 1:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_SKIPPED;
            case 0:
                return WirelessChargerAuthResultType.AUTH_RESULT_TYPE_UNKNOWN;
        }
    }
    
    @Override
    public final int getNumber() {
        // UNRECOGNIZED stores -1, which is not a real wire number, so its value is not returned.
        // The message goes to m$1 instead, and 0 follows if that call returns.
        if (this == UNRECOGNIZED) {
            Buffer$$ExternalSyntheticBUOutline0.m$1("Can't get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
