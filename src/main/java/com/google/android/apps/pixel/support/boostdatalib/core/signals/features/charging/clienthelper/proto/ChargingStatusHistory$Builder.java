package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * newBuilder casts createBuilder's result to this class, so dynamicMethod must keep returning it.
 */
public final class ChargingStatusHistory$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ChargingStatusHistory$Builder(GeneratedMessageLite lite) {
        super(lite);
    }
}
