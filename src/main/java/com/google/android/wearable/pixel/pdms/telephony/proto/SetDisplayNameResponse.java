package com.google.android.wearable.pixel.pdms.telephony.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The setDisplayName response: how many subscription records the name changed. Written like the tree's other messages; its field numbers are not in the tree and are
 * chosen in the order the handler reads the fields.
 */
public final class SetDisplayNameResponse extends GeneratedMessageLite<SetDisplayNameResponse, SetDisplayNameResponse$Builder> {
    private static volatile Parser PARSER;
    private static final SetDisplayNameResponse DEFAULT_INSTANCE = new SetDisplayNameResponse();
    private int recordsUpdatedCount_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SetDisplayNameResponse.class, DEFAULT_INSTANCE);
    }

    public static SetDisplayNameResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetDisplayNameResponse$Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"recordsUpdatedCount_"});
            case 3:
                return new SetDisplayNameResponse();
            case 4:
                return new SetDisplayNameResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetDisplayNameResponse.class) {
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

    public int getRecordsUpdatedCount() {
        return recordsUpdatedCount_;
    }

    void setRecordsUpdatedCount(int value) {
        recordsUpdatedCount_ = value;
    }
}
