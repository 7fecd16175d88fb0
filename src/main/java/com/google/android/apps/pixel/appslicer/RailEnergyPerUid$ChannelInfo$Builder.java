/*
 * Sets the id, subsystem name and rail name of a ChannelInfo message. Each setter calls
 * copyOnWrite, then writes the field and its presence bit through ChannelInfo's static helper. It
 * returns the builder so calls can be chained.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RailEnergyPerUid$ChannelInfo$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RailEnergyPerUid$ChannelInfo, RailEnergyPerUid$ChannelInfo$Builder> {
    public RailEnergyPerUid$ChannelInfo$Builder(GeneratedMessageLite defaultInstance) {
        super((RailEnergyPerUid$ChannelInfo) defaultInstance);
    }

    public final RailEnergyPerUid$ChannelInfo$Builder setId(int value) {
        copyOnWrite();
        RailEnergyPerUid$ChannelInfo._$$Nest$msetId(this.instance, value);
        return this;
    }

    /**
     * A null name throws in the helper's getClass check, before the field or its presence bit is
     * set.
     */
    public final RailEnergyPerUid$ChannelInfo$Builder setSubsystemName(String value) {
        copyOnWrite();
        RailEnergyPerUid$ChannelInfo._$$Nest$msetSubsystemName(this.instance, value);
        return this;
    }

    public final RailEnergyPerUid$ChannelInfo$Builder setRailName(String value) {
        copyOnWrite();
        RailEnergyPerUid$ChannelInfo._$$Nest$msetRailName(this.instance, value);
        return this;
    }
}
