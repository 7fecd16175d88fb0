package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapEntryLite.Metadata;
import com.google.protobuf.WireFormat.FieldType;

import java.lang.invoke.VarHandle;

/**
 * Prototype entry for the flags map, with string keys and FlagValue message values.
 */
public abstract class UpdateDynamicConfigurationRequest$FlagsDefaultEntryHolder {
    public static final MapEntryLite defaultEntry;

    static {
        com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
        com.google.protobuf.WireFormat.FieldType fieldType2 = com.google.protobuf.WireFormat.FieldType.MESSAGE;
        UpdateDynamicConfigurationRequest$FlagValue defaultInstance = UpdateDynamicConfigurationRequest$FlagValue.getDefaultInstance();
        MapEntryLite mapEntryLite = new MapEntryLite();
        com.google.protobuf.MapEntryLite.Metadata metadata = new com.google.protobuf.MapEntryLite.Metadata();
        metadata.keyType = fieldType;
        metadata.valueType = fieldType2;
        metadata.defaultValue = defaultInstance;
        // The fences keep the metadata complete before it is attached, and the entry complete
        // before it is published.
        VarHandle.storeStoreFence();
        mapEntryLite.metadata = metadata;
        VarHandle.storeStoreFence();
        defaultEntry = mapEntryLite;
    }
}
