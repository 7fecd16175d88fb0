package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ThermalHistoryEntry extends GeneratedMessageLite<ThermalHistoryEntry, ThermalHistoryEntry$Builder> {
    public static final int HISTORY_TEMPERATURE_FIELD_NUMBER = 3;
    public static final int HISTORY_TEMPERATURE_TIER_FIELD_NUMBER = 2;
    public static final int HISTORY_TIMESTAMP_MILLIS_FIELD_NUMBER = 1;
    private static final ThermalHistoryEntry DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private float historyTemperature_;
    private int historyTemperatureTier_;
    private long historyTimestampMillis_;

    static {
        ThermalHistoryEntry thermalHistoryEntry = new ThermalHistoryEntry();
        DEFAULT_INSTANCE = thermalHistoryEntry;
        GeneratedMessageLite.registerDefaultInstance(ThermalHistoryEntry.class, thermalHistoryEntry);
    }

    public static void _$$Nest$msetHistoryTemperature(ThermalHistoryEntry entry, float value) {
        entry.historyTemperature_ = value;
    }

    public static void _$$Nest$msetHistoryTemperatureTier(ThermalHistoryEntry entry, int value) {
        entry.historyTemperatureTier_ = value;
    }

    public static void _$$Nest$msetHistoryTimestampMillis(ThermalHistoryEntry entry, long value) {
        entry.historyTimestampMillis_ = value;
    }

    public static ThermalHistoryEntry$Builder newBuilder() {
        return (ThermalHistoryEntry$Builder) DEFAULT_INSTANCE.createBuilder();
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
            Object[] objects = {"historyTimestampMillis_", "historyTemperatureTier_", "historyTemperature_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0001", objects);
        } else if (ordinal == 3) {
            return new ThermalHistoryEntry();
        } else {
            if (ordinal == 4) {
                return new ThermalHistoryEntry$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalHistoryEntry.class) {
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

    public final long getHistoryTimestampMillis() {
        return this.historyTimestampMillis_;
    }

    public final int getHistoryTemperatureTier() {
        return this.historyTemperatureTier_;
    }

    public final float getHistoryTemperature() {
        return this.historyTemperature_;
    }
}
