package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetNotificationListenerAccessResponse extends GeneratedMessageLite<SetNotificationListenerAccessResponse, SetNotificationListenerAccessResponse$Builder> {
    private static final SetNotificationListenerAccessResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private int bitField0_;
    private boolean success_;

    static {
        SetNotificationListenerAccessResponse setNotificationListenerAccessResponse = new SetNotificationListenerAccessResponse();
        DEFAULT_INSTANCE = setNotificationListenerAccessResponse;
        GeneratedMessageLite.registerDefaultInstance(SetNotificationListenerAccessResponse.class, setNotificationListenerAccessResponse);
    }

    public static SetNotificationListenerAccessResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetNotificationListenerAccessResponse$Builder newBuilder() {
        return (SetNotificationListenerAccessResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object lite, Object unused) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new SetNotificationListenerAccessResponse();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SetNotificationListenerAccessResponse.class) {
                    Parser checkedParser = PARSER;
                    if (checkedParser != null) {
                        return checkedParser;
                    }
                    com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    return newParser;
                }
            }
            return new SetNotificationListenerAccessResponse$Builder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"bitField0_", "success_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", objArr);
    }

    public final void setSuccess$3() {
        this.bitField0_ |= 1;
        this.success_ = true;
    }

    final void setSuccess(boolean success) {
        this.bitField0_ |= 1;
        this.success_ = success;
    }
}
