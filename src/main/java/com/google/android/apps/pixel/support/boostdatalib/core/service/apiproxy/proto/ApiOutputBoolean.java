package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ApiOutputBoolean extends GeneratedMessageLite<ApiOutputBoolean, ApiOutputBoolean$Builder> {
    private static final ApiOutputBoolean DEFAULT_INSTANCE = new ApiOutputBoolean();
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private boolean data_;
    private ApiResponse status_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ApiOutputBoolean.class, DEFAULT_INSTANCE);
    }

    public static void setData(ApiOutputBoolean message, boolean value) {
        message.data_ = value;
    }

    public static void setStatus(ApiOutputBoolean message, ApiResponse value) {
        message.getClass();
        message.status_ = value;
        message.bitField0_ |= 1;
    }

    public static ApiOutputBoolean$Builder newBuilder() {
        return (ApiOutputBoolean$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1009\0\u0002\u0007", new Object[]{"bitField0_", "status_", "data_"});
            case 3:
                return new ApiOutputBoolean();
            case 4:
                return new ApiOutputBoolean$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ApiOutputBoolean.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new NullPointerException();
        }
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
