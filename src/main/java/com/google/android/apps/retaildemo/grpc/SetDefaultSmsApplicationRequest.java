package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Written like its neighbours: the tree uses this message but does not hold it (field number chosen, see README). */
public final class SetDefaultSmsApplicationRequest extends GeneratedMessageLite<SetDefaultSmsApplicationRequest, SetDefaultSmsApplicationRequest$Builder> {
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static final SetDefaultSmsApplicationRequest DEFAULT_INSTANCE = new SetDefaultSmsApplicationRequest();
    private static volatile Parser PARSER;
    private int bitField0_;
    private String packageName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SetDefaultSmsApplicationRequest.class, DEFAULT_INSTANCE);
    }

    public static SetDefaultSmsApplicationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetDefaultSmsApplicationRequest$Builder newBuilder() {
        return (SetDefaultSmsApplicationRequest$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", new Object[]{"bitField0_", "packageName_"});
            case 3:
                return new SetDefaultSmsApplicationRequest();
            case 4:
                return new SetDefaultSmsApplicationRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetDefaultSmsApplicationRequest.class) {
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

    public final String getPackageName() {
        return this.packageName_;
    }

    final void setPackageName(String value) {
        this.bitField0_ |= 1;
        this.packageName_ = value;
    }
}
