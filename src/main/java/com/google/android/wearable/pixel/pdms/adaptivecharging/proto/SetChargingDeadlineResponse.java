package com.google.android.wearable.pixel.pdms.adaptivecharging.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetChargingDeadlineResponse extends GeneratedMessageLite {
    private static final SetChargingDeadlineResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        SetChargingDeadlineResponse setChargingDeadlineResponse = new SetChargingDeadlineResponse();
        DEFAULT_INSTANCE = setChargingDeadlineResponse;
        GeneratedMessageLite.registerDefaultInstance(SetChargingDeadlineResponse.class, setChargingDeadlineResponse);
    }

    public static SetChargingDeadlineResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new SetChargingDeadlineResponse();
            case 4:
                return new SetChargingDeadlineResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetChargingDeadlineResponse.class) {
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
