package com.google.android.apps.pixel.pixelsearch;


import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class GetShortcutsResponse extends GeneratedMessageLite<GetShortcutsResponse, GetShortcutsResponse$Builder> {
    private static volatile Parser PARSER;
    public static final int SHORTCUTS_FIELD_NUMBER = 1;
    private static final GetShortcutsResponse DEFAULT_INSTANCE = new GetShortcutsResponse();
    private com.google.protobuf.Internal.ProtobufList shortcuts_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetShortcutsResponse.class, DEFAULT_INSTANCE);
    }

    public static GetShortcutsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetShortcutsResponse$Builder newBuilder() {
        return (GetShortcutsResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addShortcuts(ShortcutData shortcutData) {
        com.google.protobuf.Internal.ProtobufList internal$ProtobufList = this.shortcuts_;
        if (!internal$ProtobufList.isModifiable()) {
            internal$ProtobufList = mutableCopy(internal$ProtobufList);
            this.shortcuts_ = internal$ProtobufList;
        }
        internal$ProtobufList.add(shortcutData);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg2) {
        Object[] objArr;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"shortcuts_", ShortcutData.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objArr);
            case 3:
                return new GetShortcutsResponse();
            case 4:
                return new GetShortcutsResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GetShortcutsResponse.class) {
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
