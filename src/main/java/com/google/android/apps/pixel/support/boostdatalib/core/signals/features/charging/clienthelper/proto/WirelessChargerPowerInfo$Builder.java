/*
 * Builder for WirelessChargerPowerInfo messages. Each setter calls copyOnWrite from the protobuf
 * base builder, writes one field on the wrapped instance, and returns this so calls can be
 * chained.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WirelessChargerPowerInfo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<WirelessChargerPowerInfo, WirelessChargerPowerInfo$Builder> {
    public WirelessChargerPowerInfo$Builder(final WirelessChargerPowerInfo generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final WirelessChargerPowerInfo$Builder setMaximum(final int maximum_) {
        // copyOnWrite runs before the write, so a message already produced by build keeps its
        // values when the builder changes afterwards.
        copyOnWrite();
        this.instance.setMaximum(maximum_);
        return this;
    }

    public final WirelessChargerPowerInfo$Builder setNegotiated(final int negotiated_) {
        copyOnWrite();
        this.instance.setNegotiated(negotiated_);
        return this;
    }

    public final WirelessChargerPowerInfo$Builder setPtxLimitReason(final WirelessChargerPtxLimitReason wirelessChargerPtxLimitReason) {
        copyOnWrite();
        // Stores the enum's number rather than the constant. A null reason throws
        // NullPointerException at getNumber, and UNRECOGNIZED goes through that method's
        // UNRECOGNIZED branch.
        this.instance.setPtxLimitReason(wirelessChargerPtxLimitReason);
        return this;
    }
}
