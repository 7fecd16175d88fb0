package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetDataSaverEnabledRequest extends GeneratedMessageLite<SetDataSaverEnabledRequest, SetDataSaverEnabledRequest$Builder> {
    private static final SetDataSaverEnabledRequest DEFAULT_INSTANCE;
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean enabled_;

    static {
        SetDataSaverEnabledRequest setDataSaverEnabledRequest = new SetDataSaverEnabledRequest();
        DEFAULT_INSTANCE = setDataSaverEnabledRequest;
        GeneratedMessageLite.registerDefaultInstance(SetDataSaverEnabledRequest.class, setDataSaverEnabledRequest);
    }

    public static SetDataSaverEnabledRequest getDefaultInstance() {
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
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", new Object[]{"bitField0_", "enabled_"});
        }
        if (ordinal == 3) {
            return new SetDataSaverEnabledRequest();
        }
        if (ordinal == 4) {
            return new SetDataSaverEnabledRequest$Builder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (SetDataSaverEnabledRequest.class) {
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

    public final boolean getEnabled() {
        return this.enabled_;
    }
}
