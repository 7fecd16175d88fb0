package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Given the shared CSIStatus default instance, so each new builder starts with every flag false.
 */
public final class ChargingStatusHistory$CSIStatus$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ChargingStatusHistory$CSIStatus$Builder(GeneratedMessageLite lite) {
        super(lite);
    }
}
