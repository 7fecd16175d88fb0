package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class UpdateLocaleRequest extends GeneratedMessageLite<UpdateLocaleRequest, UpdateLocaleRequest$Builder> {
    private static final UpdateLocaleRequest DEFAULT_INSTANCE;
    public static final int LANGUAGE_TAG_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private String languageTag_ = "";

    public static UpdateLocaleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested protobuf method.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        int ordinal = invoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        } else if (ordinal == 2) {
            Object[] fields = {"bitField0_", "languageTag_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", fields);
        } else if (ordinal == 3) {
            return new UpdateLocaleRequest();
        } else {
            if (ordinal == 4) {
                return new UpdateLocaleRequest$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (UpdateLocaleRequest.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    public final String getLanguageTag() {
        return this.languageTag_;
    }

    static {
        UpdateLocaleRequest defaultInstance = new UpdateLocaleRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UpdateLocaleRequest.class, defaultInstance);
    }
}
