/*
 * Holds the entry prototype for the channels map: int32 keys defaulting to 0 and values defaulting
 * to an empty ChannelInfo.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class RailEnergyPerUid$ChannelsDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.INT32, 0, com.google.protobuf.WireFormat.FieldType.MESSAGE, RailEnergyPerUid$ChannelInfo.getDefaultInstance());
}
