package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputBatteryUsage$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Seeded with DEFAULT_INSTANCE, so data starts as the empty list.
     */
    public ApiOutputBatteryUsage$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
