package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class WirelessChargerPowerInfo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder
{
    /**
     * Starts from the message given; WirelessChargerPowerInfo passes its DEFAULT_INSTANCE.
     */
    public WirelessChargerPowerInfo$Builder(final GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
