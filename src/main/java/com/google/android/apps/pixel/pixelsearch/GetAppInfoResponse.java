package com.google.android.apps.pixel.pixelsearch;


import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class GetAppInfoResponse extends GeneratedMessageLite<GetAppInfoResponse, GetAppInfoResponse$Builder> {
    public static final int APPS_FIELD_NUMBER = 1;
    private static final GetAppInfoResponse DEFAULT_INSTANCE = new GetAppInfoResponse();
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList apps_ = emptyProtobufList();

    static {
        registerDefaultInstance(GetAppInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static GetAppInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetAppInfoResponse$Builder newBuilder() {
        return (GetAppInfoResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addAllApps(Iterable iterable) {
        com.google.protobuf.Internal.ProtobufList apps = this.apps_;
        // Replace an immutable list with a mutable copy before adding
        if (!apps.isModifiable()) {
            apps = mutableCopy(apps);
            this.apps_ = apps;
        }
        addAll(iterable, apps);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"apps_", AppData.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objArr);
            case 3:
                return new GetAppInfoResponse();
            case 4:
                return new GetAppInfoResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (GetAppInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw null;
        }
    }
}
