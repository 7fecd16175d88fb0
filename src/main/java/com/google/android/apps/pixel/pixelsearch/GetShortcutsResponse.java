package com.google.android.apps.pixel.pixelsearch;

import android.app.impulse.AppTaskCallbackListenerFilter$$ExternalSyntheticOutline0;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

public final class GetShortcutsResponse extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    public static final int SHORTCUTS_FIELD_NUMBER = 1;
    private static final GetShortcutsResponse DEFAULT_INSTANCE = new GetShortcutsResponse();
    private com.google.protobuf.Internal.ProtobufList shortcuts_ = ProtobufArrayList.EMPTY_LIST;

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
        if (!((AbstractProtobufList) internal$ProtobufList).isMutable) {
            internal$ProtobufList = AppTaskCallbackListenerFilter$$ExternalSyntheticOutline0.m(internal$ProtobufList, 2);
            this.shortcuts_ = internal$ProtobufList;
        }
        internal$ProtobufList.add(shortcutData);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite generatedMessageLite) {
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
