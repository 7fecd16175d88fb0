package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * dynamicMethod passes the default instance here; newBuilder's cast depends on this exact type.
 */
public final class WirelessChargerDockPresent$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public WirelessChargerDockPresent$Builder(GeneratedMessageLite lite) {
        super(lite);
    }
}
