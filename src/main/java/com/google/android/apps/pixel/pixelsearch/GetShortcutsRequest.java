package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class GetShortcutsRequest extends GeneratedMessageLite<GetShortcutsRequest, GetShortcutsRequest$Builder> {
    public static final int PACKAGE_NAMES_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int QUERY_FIELD_NUMBER = 1;
    private static final GetShortcutsRequest DEFAULT_INSTANCE = new GetShortcutsRequest();
    private String query_ = "";
    private com.google.protobuf.Internal.ProtobufList packageNames_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetShortcutsRequest.class, DEFAULT_INSTANCE);
    }

    public static GetShortcutsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg2) {
        Object[] objArr;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"query_", "packageNames_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u021a", objArr);
            case 3:
                return new GetShortcutsRequest();
            case 4:
                return new GetShortcutsRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GetShortcutsRequest.class) {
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

    public final com.google.protobuf.Internal.ProtobufList getPackageNamesList() {
        return this.packageNames_;
    }

    public final String getQuery() {
        return this.query_;
    }
}
