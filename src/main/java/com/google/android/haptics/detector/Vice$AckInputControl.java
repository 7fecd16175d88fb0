package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class Vice$AckInputControl extends GeneratedMessageLite<Vice$AckInputControl, Vice$AckInputControl$Builder> {
    private static final Vice$AckInputControl DEFAULT_INSTANCE;
    public static final int INPUT_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int input_;

    static {
        Vice$AckInputControl instance = new Vice$AckInputControl();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$AckInputControl.class, instance);
    }

    public static Vice$AckInputControl parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Vice$AckInputControl) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Vice$InputType getInput() {
        Vice$InputType forNumber;
        switch (this.input_) {
            case 0:
                forNumber = Vice$InputType.INPUT_INVALID;
                break;
            case 1:
                forNumber = Vice$InputType.INPUT_CARRIER_POSITION;
                break;
            case 2:
                forNumber = Vice$InputType.INPUT_AMBIENT_LIGHT;
                break;
            case 3:
                forNumber = Vice$InputType.INPUT_AMBIENT_VOLUME;
                break;
            case 4:
                forNumber = Vice$InputType.INPUT_WALLABY;
                break;
            default:
                forNumber = null;
                break;
        }
        return forNumber == null ? Vice$InputType.UNRECOGNIZED : forNumber;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"input_"});
            case 3:return new Vice$AckInputControl();
            case 4:return new Vice$AckInputControl$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$AckInputControl.class) {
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
