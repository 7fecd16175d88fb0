package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputControlWallaby extends GeneratedMessageLite<Vice$InputControlWallaby, Vice$InputControlWallaby$Builder> {
    private static final Vice$InputControlWallaby DEFAULT_INSTANCE;
    public static final int ENABLE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private boolean enable_;

    static {
        Vice$InputControlWallaby instance = new Vice$InputControlWallaby();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$InputControlWallaby.class, instance);
    }

    public static void _$$Nest$msetEnable(Vice$InputControlWallaby message, boolean value) {
        message.enable_ = value;
    }

    public static Vice$InputControlWallaby$Builder newBuilder() {
        return (Vice$InputControlWallaby$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"enable_"});
            case 3:return new Vice$InputControlWallaby();
            case 4:return new Vice$InputControlWallaby$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$InputControlWallaby.class) {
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
