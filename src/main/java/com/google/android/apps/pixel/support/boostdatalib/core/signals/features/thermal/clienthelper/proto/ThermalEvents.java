package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalEvents extends GeneratedMessageLite<ThermalEvents, ThermalEvents$Builder> {
    public static final int EVENTS_FIELD_NUMBER = 1;
    private static final ThermalEvents DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList events_ = emptyProtobufList();

    static {
        ThermalEvents thermalEvents = new ThermalEvents();
        DEFAULT_INSTANCE = thermalEvents;
        GeneratedMessageLite.registerDefaultInstance(ThermalEvents.class, thermalEvents);
    }

    public static void _$$Nest$maddEvents(ThermalEvents events, ThermalEvent event) {
        events.getClass();
        com.google.protobuf.Internal.ProtobufList list = events.events_;
        // Copy an immutable list before modifying it
        if (!list.isModifiable()) {
            events.events_ = list.mutableCopyWithCapacity(list.size() * 2);
        }
        events.events_.add(event);
    }

    public static ThermalEvents$Builder newBuilder() {
        return (ThermalEvents$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getEventsCount() {
        return this.events_.size();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"events_", ThermalEvent.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
        } else if (ordinal == 3) {
            return new ThermalEvents();
        } else {
            if (ordinal == 4) {
                return new ThermalEvents$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalEvents.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw null;
        }
    }
}
