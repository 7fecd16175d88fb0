package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for WirelessChargerAuthResult. It is created from the default instance, where wpc, pixel
 * and errors are 0.
 */
public final class WirelessChargerAuthResult$Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder {
    public WirelessChargerAuthResult$Builder(GeneratedMessageLite lite) {
        super(lite);
    }
}
