package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputControlAmbientVolume extends GeneratedMessageLite<Vice$InputControlAmbientVolume, Vice$InputControlAmbientVolume$Builder> {
    private static final Vice$InputControlAmbientVolume DEFAULT_INSTANCE;
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int ENABLE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private Vice$InputConfigAmbientVolume config_;
    private boolean enable_;

    static {
        Vice$InputControlAmbientVolume instance = new Vice$InputControlAmbientVolume();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$InputControlAmbientVolume.class, instance);
    }

    public static void _$$Nest$msetConfig(Vice$InputControlAmbientVolume message, Vice$InputConfigAmbientVolume value) {
        message.config_ = value;
        message.bitField0_ |= 1;
    }

    public static void _$$Nest$msetEnable(Vice$InputControlAmbientVolume message, boolean value) {
        message.enable_ = value;
    }

    public static Vice$InputControlAmbientVolume$Builder newBuilder() {
        return (Vice$InputControlAmbientVolume$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u1009\u0000", new Object[]{"bitField0_", "enable_", "config_"});
            case 3:return new Vice$InputControlAmbientVolume();
            case 4:return new Vice$InputControlAmbientVolume$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$InputControlAmbientVolume.class) {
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
