package com.google.android.apps.pixel.impulse.contri.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ContriState extends GeneratedMessageLite {
    private static final ContriState DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private long stateTimestampMs_;
    private String stateName_ = "";
    public static final int STATE_NAME_FIELD_NUMBER = 1;
    public static final int STATE_TIMESTAMP_MS_FIELD_NUMBER = 2;

    static {
        ContriState contriState = new ContriState();
        DEFAULT_INSTANCE = contriState;
        GeneratedMessageLite.registerDefaultInstance(ContriState.class, contriState);
    }

    public static ContriState$Builder newBuilder() {
        return (ContriState$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        // Dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new ContriState();
            case 4:
                return new ContriState$Builder(DEFAULT_INSTANCE);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1002\u0001", new Object[]{"bitField0_", "stateName_", "stateTimestampMs_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContriState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final void setStateName(String stateName) {
        this.bitField0_ |= 1;
        this.stateName_ = stateName;
    }

    public final void setStateTimestampMs(long stateTimestampMs) {
        this.bitField0_ |= 2;
        this.stateTimestampMs_ = stateTimestampMs;
    }
}
