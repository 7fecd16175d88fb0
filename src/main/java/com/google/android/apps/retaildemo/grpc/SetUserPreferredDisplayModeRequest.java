package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetUserPreferredDisplayModeRequest extends GeneratedMessageLite<SetUserPreferredDisplayModeRequest, SetUserPreferredDisplayModeRequest$Builder> {
    private static final SetUserPreferredDisplayModeRequest DEFAULT_INSTANCE;
    public static final int DISPLAY_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int displayId_;

    static {
        SetUserPreferredDisplayModeRequest setUserPreferredDisplayModeRequest = new SetUserPreferredDisplayModeRequest();
        DEFAULT_INSTANCE = setUserPreferredDisplayModeRequest;
        GeneratedMessageLite.registerDefaultInstance(SetUserPreferredDisplayModeRequest.class, setUserPreferredDisplayModeRequest);
    }

    public static SetUserPreferredDisplayModeRequest getDefaultInstance() {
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
                return new SetUserPreferredDisplayModeRequest();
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
                synchronized (SetUserPreferredDisplayModeRequest.class) {
                    Parser checkedParser = PARSER;
                    if (checkedParser != null) {
                        return checkedParser;
                    }
                    com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    return newParser;
                }
            }
            return new SetUserPreferredDisplayModeRequest$Builder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"bitField0_", "displayId_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", objArr);
    }

    public final int getDisplayId() {
        return this.displayId_;
    }
}
