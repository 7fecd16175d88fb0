package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetKeyguardDisabledResponse extends GeneratedMessageLite<SetKeyguardDisabledResponse, SetKeyguardDisabledResponse$Builder> {
    private static final SetKeyguardDisabledResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        SetKeyguardDisabledResponse setKeyguardDisabledResponse = new SetKeyguardDisabledResponse();
        DEFAULT_INSTANCE = setKeyguardDisabledResponse;
        GeneratedMessageLite.registerDefaultInstance(SetKeyguardDisabledResponse.class, setKeyguardDisabledResponse);
    }

    public static SetKeyguardDisabledResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return new SetKeyguardDisabledResponse();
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
                synchronized (SetKeyguardDisabledResponse.class) {
                    Parser checkedParser = PARSER;
                    if (checkedParser != null) {
                        return checkedParser;
                    }
                    com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    return newParser;
                }
            }
            return new SetKeyguardDisabledResponse$Builder(DEFAULT_INSTANCE);
        }
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
    }
}
