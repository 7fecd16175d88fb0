/*
 * Entry template for the powerEntityNames_ map of Residencies, with int32 keys (default 0) and
 * string values.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class Residencies$PowerEntityNamesDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.INT32, 0, com.google.protobuf.WireFormat.FieldType.STRING, "");
}
