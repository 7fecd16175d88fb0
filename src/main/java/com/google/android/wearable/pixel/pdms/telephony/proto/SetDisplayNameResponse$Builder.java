package com.google.android.wearable.pixel.pdms.telephony.proto;

/**
 * Builder for SetDisplayNameResponse, seeded from its default instance.
 */
public final class SetDisplayNameResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetDisplayNameResponse, SetDisplayNameResponse$Builder> {
    public SetDisplayNameResponse$Builder(SetDisplayNameResponse defaultInstance) {
        super(defaultInstance);
    }

    public SetDisplayNameResponse$Builder setRecordsUpdatedCount(int value) {
        copyOnWrite();
        instance.setRecordsUpdatedCount(value);
        return this;
    }
}
