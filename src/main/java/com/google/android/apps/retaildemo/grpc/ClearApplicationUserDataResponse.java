package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearApplicationUserDataResponse extends GeneratedMessageLite<ClearApplicationUserDataResponse, ClearApplicationUserDataResponse$Builder> {
    private static final ClearApplicationUserDataResponse DEFAULT_INSTANCE = new ClearApplicationUserDataResponse();
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean success_;

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1007\0", new Object[]{"bitField0_", "success_"});
            case 3:
                return new ClearApplicationUserDataResponse();
            case 4:
                return new ClearApplicationUserDataResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearApplicationUserDataResponse.class) {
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

    public final void setSuccess(boolean success) {
        this.bitField0_ |= 1;
        this.success_ = success;
    }

    public static ClearApplicationUserDataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClearApplicationUserDataResponse$Builder newBuilder() {
        return (ClearApplicationUserDataResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ClearApplicationUserDataResponse.class, DEFAULT_INSTANCE);
    }
}
