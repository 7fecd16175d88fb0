package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class BatteryUsage$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Seeded with DEFAULT_INSTANCE, so packageName starts as an empty string.
     */
    public BatteryUsage$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
