package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$ViceControl extends GeneratedMessageLite<Vice$ViceControl, Vice$ViceControl$Builder> {
    public static final int CONTROL_FIELD_NUMBER = 1;
    private static final Vice$ViceControl DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int control_;

    static {
        Vice$ViceControl instance = new Vice$ViceControl();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$ViceControl.class, instance);
    }

    public static void _$$Nest$msetControl(Vice$ViceControl message, Vice$ViceControlType value) {
        message.control_ = value.getNumber();
    }

    public static Vice$ViceControl$Builder newBuilder() {
        return (Vice$ViceControl$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"control_"});
            case 3:return new Vice$ViceControl();
            case 4:return new Vice$ViceControl$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$ViceControl.class) {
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
