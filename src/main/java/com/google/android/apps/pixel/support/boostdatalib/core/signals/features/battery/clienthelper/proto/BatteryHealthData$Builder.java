package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class BatteryHealthData$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Seeded with DEFAULT_INSTANCE, so all four indices start at zero.
     */
    public BatteryHealthData$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
