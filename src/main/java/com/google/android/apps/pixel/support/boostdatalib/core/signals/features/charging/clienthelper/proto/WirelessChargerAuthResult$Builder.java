/*
 * Edits a WirelessChargerAuthResult through chained setters for its three enum fields. Each setter
 * calls copyOnWrite before writing to instance, so the library can copy the message first rather
 * than alter one it has already shared, such as the default instance.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WirelessChargerAuthResult$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<WirelessChargerAuthResult, WirelessChargerAuthResult$Builder> {
    public WirelessChargerAuthResult$Builder(WirelessChargerAuthResult lite) {
        super(lite);
    }

    public final WirelessChargerAuthResult$Builder setWpc(WirelessChargerAuthResultType value) {
        copyOnWrite();
        // The message stores value.getNumber(), so passing UNRECOGNIZED takes the getNumber branch
        // for -1 instead of storing -1.
        this.instance.setWpc(value);
        return this;
    }

    public final WirelessChargerAuthResult$Builder setPixel(WirelessChargerAuthResultType value) {
        copyOnWrite();
        this.instance.setPixel(value);
        return this;
    }

    public final WirelessChargerAuthResult$Builder setErrors(WirelessChargerAuthErrorType value) {
        copyOnWrite();
        this.instance.setErrors(value);
        return this;
    }
}
