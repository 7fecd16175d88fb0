/*
 * Protobuf enum for the kind of dock or pad a wireless charger is. It uses wire numbers 0 to 5,
 * plus UNRECOGNIZED at -1, and getNumber reports a constant's stored number.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum WirelessChargerDockType implements com.google.protobuf.Internal.EnumLite {
    DOCK_TYPE_UNKNOWN(0),
    DOCK_TYPE_DESKTOP_DOCK(1),
    DOCK_TYPE_DESKTOP_PAD(2),
    DOCK_TYPE_AUTOMOBILE_DOCK(3),
    DOCK_TYPE_AUTOMOBILE_PAD(4),
    DOCK_TYPE_PHONE(5),
    UNRECOGNIZED(-1);
    public final int value;
    
    private WirelessChargerDockType(int i) {
        this.value = i;
    }
    
    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so this path hands the message to m$1 and yields 0
        // rather than -1.
        if (this == UNRECOGNIZED) {
            Buffer$$ExternalSyntheticBUOutline0.m$1("Can't get the number of an unknown enum value.");
            return 0;
        }
        return this.value;
    }
}
