package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetDataSaverEnabledResponse extends GeneratedMessageLite<SetDataSaverEnabledResponse, SetDataSaverEnabledResponse$Builder> {
    private static final SetDataSaverEnabledResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        SetDataSaverEnabledResponse setDataSaverEnabledResponse = new SetDataSaverEnabledResponse();
        DEFAULT_INSTANCE = setDataSaverEnabledResponse;
        GeneratedMessageLite.registerDefaultInstance(SetDataSaverEnabledResponse.class, setDataSaverEnabledResponse);
    }

    public static SetDataSaverEnabledResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches protobuf-lite runtime requests by MethodToInvoke ordinal.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object lite, Object unused) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
        }
        if (ordinal == 3) {
            return new SetDataSaverEnabledResponse();
        }
        if (ordinal == 4) {
            return new SetDataSaverEnabledResponse$Builder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (SetDataSaverEnabledResponse.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }
}
