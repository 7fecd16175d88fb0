package com.google.android.wearable.pixel.pdms.input.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * A message that declares no fields, written like PutDisplayToSleep's.
 */
public final class WakeUpDisplayResponse extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final WakeUpDisplayResponse DEFAULT_INSTANCE = new WakeUpDisplayResponse();

    static {
        GeneratedMessageLite.registerDefaultInstance(WakeUpDisplayResponse.class, DEFAULT_INSTANCE);
    }

    public static WakeUpDisplayResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new WakeUpDisplayResponse();
            case 4:
                return new WakeUpDisplayResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WakeUpDisplayResponse.class) {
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
}
