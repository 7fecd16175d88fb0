package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Written like its neighbours: the tree uses this message but does not hold it (field number chosen, see README). */
public final class SetDefaultSmsApplicationResponse extends GeneratedMessageLite<SetDefaultSmsApplicationResponse, SetDefaultSmsApplicationResponse$Builder> {
    private static final SetDefaultSmsApplicationResponse DEFAULT_INSTANCE = new SetDefaultSmsApplicationResponse();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(SetDefaultSmsApplicationResponse.class, DEFAULT_INSTANCE);
    }

    public static SetDefaultSmsApplicationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetDefaultSmsApplicationResponse$Builder newBuilder() {
        return (SetDefaultSmsApplicationResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
        switch (invoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new SetDefaultSmsApplicationResponse();
            case 4:
                return new SetDefaultSmsApplicationResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetDefaultSmsApplicationResponse.class) {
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
