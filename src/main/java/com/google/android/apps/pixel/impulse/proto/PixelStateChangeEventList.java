package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

import java.util.List;

public final class PixelStateChangeEventList extends GeneratedMessageLite<PixelStateChangeEventList, PixelStateChangeEventList$Builder> {
    private static volatile Parser PARSER = null;
    public static final int PIXEL_STATE_CHANGE_EVENTS_FIELD_NUMBER = 1;
    private static final PixelStateChangeEventList DEFAULT_INSTANCE = new PixelStateChangeEventList();
    private com.google.protobuf.Internal.ProtobufList pixelStateChangeEvents_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(PixelStateChangeEventList.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$maddPixelStateChangeEvents(PixelStateChangeEventList list, PixelStateChangeEvent event) {
        com.google.protobuf.Internal.ProtobufList events = list.pixelStateChangeEvents_;
        // The shared default list is immutable; copy before the first add
        if (!events.isModifiable()) {
            list.pixelStateChangeEvents_ = events.mutableCopyWithCapacity(events.size() * 2);
        }
        list.pixelStateChangeEvents_.add(event);
    }

    public static PixelStateChangeEventList$Builder newBuilder() {
        return (PixelStateChangeEventList$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object instance, Object unusedArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"pixelStateChangeEvents_", PixelStateChangeEvent.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objArr);
            case 3:
                return new PixelStateChangeEventList();
            case 4:
                return new PixelStateChangeEventList$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PixelStateChangeEventList.class) {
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

    public final List getPixelStateChangeEventsList() {
        return this.pixelStateChangeEvents_;
    }
}
