/*
 * Protobuf enum of PTX limit reasons for a wireless charger. The numbers run 0 to 8, then skip to
 * 10 and 11 with no constant for 9, and UNRECOGNIZED sits at -1.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum WirelessChargerPtxLimitReason implements com.google.protobuf.Internal.EnumLite {
    PTX_LIMIT_REASON_UNKNOWN(0),
    PTX_LIMIT_REASON_NO(1),
    PTX_LIMIT_REASON_FOD(2),
    PTX_LIMIT_REASON_BROWNOUT(3),
    PTX_LIMIT_REASON_OVERTEMP(4),
    PTX_LIMIT_REASON_MAXVOLT(5),
    PTX_LIMIT_REASON_OVERCURRENT(6),
    PTX_LIMIT_REASON_MAXPOWER(7),
    PTX_LIMIT_REASON_POWERMODE(8),
    PTX_LIMIT_REASON_CALIREQ(10),
    PTX_LIMIT_REASON_CALILIM(11),
    UNRECOGNIZED(-1);
    public final int value;
    
    private WirelessChargerPtxLimitReason(int i) {
        this.value = i;
    }
    
    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is not returned here. The message goes to m$1, and 0 follows if that
        // call returns.
        if (this == UNRECOGNIZED) {
            Buffer$$ExternalSyntheticBUOutline0.m$1("Can't get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
