/*
 * Builds a RailEnergyPerUid message that holds two int-keyed maps: one maps keys to ChannelInfo
 * and the other maps keys to RailEnergyList. Each put first calls copyOnWrite, so an already built
 * message is copied before anything changes. It then gets a mutable map through the message's
 * static helper. Reads go straight to the instance's unmodifiable map views.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

import java.util.Map;

public final class RailEnergyPerUid$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public final RailEnergyPerUid$ChannelInfo getChannelsOrThrow(int id) {
        Map channelsMap = ((RailEnergyPerUid) this.instance).getChannelsMap();
        // Checking containsKey first makes an absent key throw IllegalArgumentException rather
        // than return null.
        if (!channelsMap.containsKey(id)) {
            throw new IllegalArgumentException();
        }
        return (RailEnergyPerUid$ChannelInfo) channelsMap.get(id);
    }

    public RailEnergyPerUid$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final RailEnergyPerUid$Builder putAllChannels(java.util.Map values) {
        copyOnWrite();
        RailEnergyPerUid._$$Nest$mgetMutableChannelsMap((RailEnergyPerUid) this.instance).putAll(values);
        return this;
    }

    public final RailEnergyPerUid$Builder putRailEnergiesPerUid(int key, Object value) {
        copyOnWrite();
        RailEnergyPerUid._$$Nest$mgetMutableRailEnergiesPerUidMap((RailEnergyPerUid) this.instance).put(key, value);
        return this;
    }

    public final java.util.Map getChannelsMap() {
        return ((RailEnergyPerUid) this.instance).getChannelsMap();
    }

    public final java.util.Map getRailEnergiesPerUidMap() {
        return ((RailEnergyPerUid) this.instance).getRailEnergiesPerUidMap();
    }
}
