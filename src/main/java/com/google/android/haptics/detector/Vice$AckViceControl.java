package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class Vice$AckViceControl extends GeneratedMessageLite<Vice$AckViceControl, Vice$AckViceControl$Builder> {
    public static final int CONTROL_FIELD_NUMBER = 1;
    private static final Vice$AckViceControl DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int control_;

    static {
        Vice$AckViceControl instance = new Vice$AckViceControl();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$AckViceControl.class, instance);
    }

    public static Vice$AckViceControl parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Vice$AckViceControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Vice$ViceControlType getControl() {
        Vice$ViceControlType forNumber;
        switch (this.control_) {
            case 0:
                forNumber = Vice$ViceControlType.CONTROL_INVALID;
                break;
            case 1:
                forNumber = Vice$ViceControlType.CONTROL_START;
                break;
            case 2:
                forNumber = Vice$ViceControlType.CONTROL_STOP;
                break;
            case 3:
                forNumber = Vice$ViceControlType.CONTROL_FORCE_UPDATE;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$ViceControlType.UNRECOGNIZED : forNumber;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"control_"});
            case 3:return new Vice$AckViceControl();
            case 4:return new Vice$AckViceControl$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$AckViceControl.class) {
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
