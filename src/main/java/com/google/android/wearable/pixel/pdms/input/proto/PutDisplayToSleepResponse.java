package com.google.android.wearable.pixel.pdms.input.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PutDisplayToSleepResponse extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final PutDisplayToSleepResponse DEFAULT_INSTANCE = new PutDisplayToSleepResponse();

    static {
        GeneratedMessageLite.registerDefaultInstance(PutDisplayToSleepResponse.class, DEFAULT_INSTANCE);
    }

    public static PutDisplayToSleepResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new PutDisplayToSleepResponse();
            case 4:
                return new PutDisplayToSleepResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (PutDisplayToSleepResponse.class) {
                    parser = PARSER;
                    if (parser == null) {
                        com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser generatedMessageLite$DefaultInstanceBasedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = generatedMessageLite$DefaultInstanceBasedParser;
                        parser = generatedMessageLite$DefaultInstanceBasedParser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
