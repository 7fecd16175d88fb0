/*
 * Holds the default map entry used for the flags map of UpdateDynamicConfigurationRequest, with
 * string keys and FlagValue message values. It is created once during class initialization and
 * passed to the message's schema info.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

import java.lang.invoke.VarHandle;

public abstract class UpdateDynamicConfigurationRequest$FlagsDefaultEntryHolder {
    public static final MapEntryLite defaultEntry;

    static {
        com.google.protobuf.WireFormat.FieldType fieldType = com.google.protobuf.WireFormat.FieldType.STRING;
        com.google.protobuf.WireFormat.FieldType fieldType2 = com.google.protobuf.WireFormat.FieldType.MESSAGE;
        UpdateDynamicConfigurationRequest$FlagValue defaultInstance = UpdateDynamicConfigurationRequest$FlagValue.getDefaultInstance();
        // The default key of a string key is the empty string.
        MapEntryLite mapEntryLite = MapEntryLite.newDefaultInstance(fieldType, "", fieldType2, defaultInstance);
        // Keeps the entry's construction stores ordered before the store that publishes it in the
        // static field.
        VarHandle.storeStoreFence();
        defaultEntry = mapEntryLite;
    }
}
