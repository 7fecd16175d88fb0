package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ThermalEvent extends GeneratedMessageLite<ThermalEvent, ThermalEvent$Builder> {
    public static final int EVENT_NAME_FIELD_NUMBER = 1;
    public static final int EVENT_TIMESTAMP_MILLIS_FIELD_NUMBER = 2;
    private static final ThermalEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private long eventTimestampMillis_;
    private String eventName_ = "";

    static {
        ThermalEvent thermalEvent = new ThermalEvent();
        DEFAULT_INSTANCE = thermalEvent;
        GeneratedMessageLite.registerDefaultInstance(ThermalEvent.class, thermalEvent);
    }

    public static void _$$Nest$msetEventName(ThermalEvent event, String value) {
        event.getClass();
        value.getClass();
        event.eventName_ = value;
    }

    public static void _$$Nest$msetEventTimestampMillis(ThermalEvent event, long value) {
        event.eventTimestampMillis_ = value;
    }

    public static ThermalEvent$Builder newBuilder() {
        return (ThermalEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"eventName_", "eventTimestampMillis_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", objects);
        } else if (ordinal == 3) {
            return new ThermalEvent();
        } else {
            if (ordinal == 4) {
                return new ThermalEvent$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalEvent.class) {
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

    public final String getEventName() {
        return this.eventName_;
    }

    public final long getEventTimestampMillis() {
        return this.eventTimestampMillis_;
    }
}
