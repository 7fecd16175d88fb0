package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearGrantedUriPermissionsRequest extends GeneratedMessageLite<ClearGrantedUriPermissionsRequest, ClearGrantedUriPermissionsRequest$Builder> {
    private static final ClearGrantedUriPermissionsRequest DEFAULT_INSTANCE = new ClearGrantedUriPermissionsRequest();
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int bitField0_;
    private String packageName_ = "";

    public final String getPackageName() {
        return this.packageName_;
    }

    public static ClearGrantedUriPermissionsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ClearGrantedUriPermissionsRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1208\0", new Object[]{"bitField0_", "packageName_"});
            case 3:
                return new ClearGrantedUriPermissionsRequest();
            case 4:
                return new ClearGrantedUriPermissionsRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearGrantedUriPermissionsRequest.class) {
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
