package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Written like its neighbours: the tree uses this message but does not hold it (field number chosen, see README). */
public final class RemoveTaskResponse extends GeneratedMessageLite<RemoveTaskResponse, RemoveTaskResponse$Builder> {
    public static final int SUCCESS_FIELD_NUMBER = 1;
    private static final RemoveTaskResponse DEFAULT_INSTANCE = new RemoveTaskResponse();
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean success_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoveTaskResponse.class, DEFAULT_INSTANCE);
    }

    public static RemoveTaskResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveTaskResponse$Builder newBuilder() {
        return (RemoveTaskResponse$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", new Object[]{"bitField0_", "success_"});
            case 3:
                return new RemoveTaskResponse();
            case 4:
                return new RemoveTaskResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveTaskResponse.class) {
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

    public final boolean getSuccess() {
        return this.success_;
    }

    final void setSuccess(boolean value) {
        this.bitField0_ |= 1;
        this.success_ = value;
    }
}
