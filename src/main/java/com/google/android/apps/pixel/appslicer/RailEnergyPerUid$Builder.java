package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

import java.util.Map;

public final class RailEnergyPerUid$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public final RailEnergyPerUid$ChannelInfo getChannelsOrThrow(int id) {
        Map channelsMap = ((RailEnergyPerUid) this.instance).getChannelsMap();
        // An absent id throws IllegalArgumentException instead of returning null, so callers never
        // get a null ChannelInfo.
        if (!channelsMap.containsKey(id)) {
            throw new IllegalArgumentException();
        }
        return (RailEnergyPerUid$ChannelInfo) channelsMap.get(id);
    }

    public RailEnergyPerUid$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
