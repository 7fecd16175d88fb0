package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalHistoryEntries extends GeneratedMessageLite<ThermalHistoryEntries, ThermalHistoryEntries$Builder> {
    public static final int ENTRIES_FIELD_NUMBER = 1;
    private static final ThermalHistoryEntries DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList entries_ = emptyProtobufList();

    static {
        ThermalHistoryEntries thermalHistoryEntries = new ThermalHistoryEntries();
        DEFAULT_INSTANCE = thermalHistoryEntries;
        GeneratedMessageLite.registerDefaultInstance(ThermalHistoryEntries.class, thermalHistoryEntries);
    }

    public static void _$$Nest$maddEntries(ThermalHistoryEntries entries, ThermalHistoryEntry entry) {
        entries.getClass();
        com.google.protobuf.Internal.ProtobufList list = entries.entries_;
        // Copy an immutable list before modifying it
        if (!list.isModifiable()) {
            entries.entries_ = list.mutableCopyWithCapacity(list.size() * 2);
        }
        entries.entries_.add(entry);
    }

    public static ThermalHistoryEntries$Builder newBuilder() {
        return (ThermalHistoryEntries$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"entries_", ThermalHistoryEntry.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
        } else if (ordinal == 3) {
            return new ThermalHistoryEntries();
        } else {
            if (ordinal == 4) {
                return new ThermalHistoryEntries$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalHistoryEntries.class) {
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
