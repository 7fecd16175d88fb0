package com.google.android.wearable.pixel.pdms.telephony.proto;

/**
 * Builder for SetDisplayNameRequest, seeded from its default instance.
 */
public final class SetDisplayNameRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetDisplayNameRequest, SetDisplayNameRequest$Builder> {
    public SetDisplayNameRequest$Builder(SetDisplayNameRequest defaultInstance) {
        super(defaultInstance);
    }

    public SetDisplayNameRequest$Builder setDisplayName(String value) {
        copyOnWrite();
        instance.setDisplayName(value);
        return this;
    }

    public SetDisplayNameRequest$Builder setSubscriptionId(int value) {
        copyOnWrite();
        instance.setSubscriptionId(value);
        return this;
    }

    public SetDisplayNameRequest$Builder setNameSource(NameSource value) {
        copyOnWrite();
        instance.setNameSource(value);
        return this;
    }
}
