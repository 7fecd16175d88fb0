package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RailEnergyPerUid$ChannelInfo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    /**
     * dynamicMethod always passes DEFAULT_INSTANCE, so building starts from default field values.
     */
    public RailEnergyPerUid$ChannelInfo$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
