package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetPersonalContextModeEnabledRequest extends GeneratedMessageLite<SetPersonalContextModeEnabledRequest, SetPersonalContextModeEnabledRequest$Builder> {
    public static final int ENABLED_FIELD_NUMBER = 2;
    private static final SetPersonalContextModeEnabledRequest DEFAULT_INSTANCE;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean enabled_;
    private String packageName_ = "";

    static {
        SetPersonalContextModeEnabledRequest setPersonalContextModeEnabledRequest = new SetPersonalContextModeEnabledRequest();
        DEFAULT_INSTANCE = setPersonalContextModeEnabledRequest;
        GeneratedMessageLite.registerDefaultInstance(SetPersonalContextModeEnabledRequest.class, setPersonalContextModeEnabledRequest);
    }

    public static SetPersonalContextModeEnabledRequest getDefaultInstance() {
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
                return new SetPersonalContextModeEnabledRequest();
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
                synchronized (SetPersonalContextModeEnabledRequest.class) {
                    Parser checkedParser = PARSER;
                    if (checkedParser != null) {
                        return checkedParser;
                    }
                    com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    return newParser;
                }
            }
            return new SetPersonalContextModeEnabledRequest$Builder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"bitField0_", "packageName_", "enabled_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1007\u0001", objArr);
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final String getPackageName() {
        return this.packageName_;
    }
}
