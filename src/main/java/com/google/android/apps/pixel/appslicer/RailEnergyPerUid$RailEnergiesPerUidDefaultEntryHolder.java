/*
 * Holds the entry prototype for the rail-energies map: int32 keys defaulting to 0 and values
 * defaulting to an empty RailEnergyList.
 */
package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class RailEnergyPerUid$RailEnergiesPerUidDefaultEntryHolder {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.INT32, 0, com.google.protobuf.WireFormat.FieldType.MESSAGE, RailEnergyPerUid$RailEnergyList.getDefaultInstance());
}
