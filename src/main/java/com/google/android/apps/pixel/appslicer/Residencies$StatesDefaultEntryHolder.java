/*
 * Entry template for the states_ map of Residencies: int32 keys default to 0 and message values
 * default to the StateNames default instance, so each entry there holds a StateNames message.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class Residencies$StatesDefaultEntryHolder {
    public static final MapEntryLite defaultEntry;

    static {
        com.google.protobuf.WireFormat.FieldType wireFormat$FieldType = com.google.protobuf.WireFormat.FieldType.INT32;
        com.google.protobuf.WireFormat.FieldType wireFormat$FieldType2 = com.google.protobuf.WireFormat.FieldType.MESSAGE;
        Residencies$StateNames defaultInstance = Residencies$StateNames.getDefaultInstance();
        defaultEntry = MapEntryLite.newDefaultInstance(wireFormat$FieldType, 0, wireFormat$FieldType2, defaultInstance);
    }
}
