package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearForcedDisplayDensityForUserRequest extends GeneratedMessageLite<ClearForcedDisplayDensityForUserRequest, ClearForcedDisplayDensityForUserRequest$Builder> {
    private static final ClearForcedDisplayDensityForUserRequest DEFAULT_INSTANCE = new ClearForcedDisplayDensityForUserRequest();
    public static final int DISPLAY_ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private int bitField0_;
    private int displayId_;
    private int userId_;

    public final int getDisplayId() {
        return this.displayId_;
    }

    public final int getUserId() {
        return this.userId_;
    }

    public static ClearForcedDisplayDensityForUserRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ClearForcedDisplayDensityForUserRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1004\0\u0002\u1004\u0001", new Object[]{"bitField0_", "displayId_", "userId_"});
            case 3:
                return new ClearForcedDisplayDensityForUserRequest();
            case 4:
                return new ClearForcedDisplayDensityForUserRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearForcedDisplayDensityForUserRequest.class) {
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
