package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearApplicationUserDataRequest extends GeneratedMessageLite<ClearApplicationUserDataRequest, ClearApplicationUserDataRequest$Builder> {
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final ClearApplicationUserDataRequest DEFAULT_INSTANCE = new ClearApplicationUserDataRequest();
    private int bitField0_;
    private String packageName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ClearApplicationUserDataRequest.class, DEFAULT_INSTANCE);
    }

    public static ClearApplicationUserDataRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        int ordinal = invoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser newParser;
                                synchronized (ClearApplicationUserDataRequest.class) {
                                    newParser = PARSER;
                                    if (newParser == null) {
                                        newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = newParser;
                                    }
                                }
                                return newParser;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ClearApplicationUserDataRequest$Builder(DEFAULT_INSTANCE);
                }
                return new ClearApplicationUserDataRequest();
            }
            Object[] fields = {"bitField0_", "packageName_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                    "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1208\0", fields);
        }
        return (byte) 1;
    }

    public final String getPackageName() {
        return packageName_;
    }
}
