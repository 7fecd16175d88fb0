package com.google.android.wearable.pixel.pdms.telephony.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The setDisplayName request: the name, the subscription it is for and where the name comes from. Written like the tree's other messages; its field numbers are not in the tree and are
 * chosen in the order the handler reads the fields.
 */
public final class SetDisplayNameRequest extends GeneratedMessageLite<SetDisplayNameRequest, SetDisplayNameRequest$Builder> {
    private static volatile Parser PARSER;
    private static final SetDisplayNameRequest DEFAULT_INSTANCE = new SetDisplayNameRequest();
    private String displayName_ = "";
    private int subscriptionId_;
    private int nameSource_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SetDisplayNameRequest.class, DEFAULT_INSTANCE);
    }

    public static SetDisplayNameRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetDisplayNameRequest$Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\f", new Object[]{"displayName_", "subscriptionId_", "nameSource_"});
            case 3:
                return new SetDisplayNameRequest();
            case 4:
                return new SetDisplayNameRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetDisplayNameRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public String getDisplayName() {
        return displayName_;
    }

    public int getSubscriptionId() {
        return subscriptionId_;
    }

    public NameSource getNameSource() {
        NameSource nameSource = NameSource.forNumber(nameSource_);
        return nameSource == null ? NameSource.UNRECOGNIZED : nameSource;
    }

    void setDisplayName(String value) {
        displayName_ = value;
    }

    void setSubscriptionId(int value) {
        subscriptionId_ = value;
    }

    void setNameSource(NameSource value) {
        nameSource_ = value.getNumber();
    }
}
