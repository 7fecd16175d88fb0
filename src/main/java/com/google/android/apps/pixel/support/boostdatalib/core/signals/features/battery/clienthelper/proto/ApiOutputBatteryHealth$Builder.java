package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ApiOutputBatteryHealth$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * Built from DEFAULT_INSTANCE, as newBuilder and dynamicMethod case 4 pass it.
     */
    public ApiOutputBatteryHealth$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
