/*
 * Supplies the map-entry template for the perUid_ map of Residencies, with int32 keys defaulting
 * to 0 and message values defaulting to the PowerEntity default instance; Residencies passes it to
 * newMessageInfo.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class Residencies$PerUidDefaultEntryHolder {
    public static final MapEntryLite defaultEntry;

    static {
        com.google.protobuf.WireFormat.FieldType wireFormat$FieldType = com.google.protobuf.WireFormat.FieldType.INT32;
        com.google.protobuf.WireFormat.FieldType wireFormat$FieldType2 = com.google.protobuf.WireFormat.FieldType.MESSAGE;
        Residencies$PowerEntity defaultInstance = Residencies$PowerEntity.getDefaultInstance();
        defaultEntry = MapEntryLite.newDefaultInstance(wireFormat$FieldType, 0, wireFormat$FieldType2, defaultInstance);
    }
}
