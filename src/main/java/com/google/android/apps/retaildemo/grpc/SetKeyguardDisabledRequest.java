package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Written like its neighbours: the tree uses this message but does not hold it (field number chosen, see README). */
public final class SetKeyguardDisabledRequest extends GeneratedMessageLite<SetKeyguardDisabledRequest, SetKeyguardDisabledRequest$Builder> {
    public static final int DISABLED_FIELD_NUMBER = 1;
    private static final SetKeyguardDisabledRequest DEFAULT_INSTANCE = new SetKeyguardDisabledRequest();
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean disabled_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SetKeyguardDisabledRequest.class, DEFAULT_INSTANCE);
    }

    public static SetKeyguardDisabledRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetKeyguardDisabledRequest$Builder newBuilder() {
        return (SetKeyguardDisabledRequest$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", new Object[]{"bitField0_", "disabled_"});
            case 3:
                return new SetKeyguardDisabledRequest();
            case 4:
                return new SetKeyguardDisabledRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetKeyguardDisabledRequest.class) {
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

    public final boolean getDisabled() {
        return this.disabled_;
    }

    final void setDisabled(boolean value) {
        this.bitField0_ |= 1;
        this.disabled_ = value;
    }
}
