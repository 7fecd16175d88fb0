package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class RailEnergyPerUid extends GeneratedMessageLite {
    public static final int CHANNELS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int RAIL_ENERGIES_PER_UID_FIELD_NUMBER = 1;
    private static final RailEnergyPerUid DEFAULT_INSTANCE = new RailEnergyPerUid();
    private MapFieldLite railEnergiesPerUid_ = MapFieldLite.emptyMapField();
    private MapFieldLite channels_ = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(RailEnergyPerUid.class, DEFAULT_INSTANCE);
    }

    public static MapFieldLite _$$Nest$mgetMutableChannelsMap(RailEnergyPerUid uid) {
        if (!uid.channels_.isMutable()) {
            uid.channels_ = uid.channels_.mutableCopy();
        }
        return uid.channels_;
    }

    public static MapFieldLite _$$Nest$mgetMutableRailEnergiesPerUidMap(RailEnergyPerUid uid) {
        if (!uid.railEnergiesPerUid_.isMutable()) {
            uid.railEnergiesPerUid_ = uid.railEnergiesPerUid_.mutableCopy();
        }
        return uid.railEnergiesPerUid_;
    }

    public static RailEnergyPerUid$Builder newBuilder() {
        return (RailEnergyPerUid$Builder) DEFAULT_INSTANCE.createBuilder();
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
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new RailEnergyPerUid();
            }
            if (ordinal == 4) {
                return new RailEnergyPerUid$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (RailEnergyPerUid.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {"railEnergiesPerUid_", RailEnergyPerUid$RailEnergiesPerUidDefaultEntryHolder.defaultEntry,
                "channels_", RailEnergyPerUid$ChannelsDefaultEntryHolder.defaultEntry};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\u0002\0\0\u00012\u00022", objects);
    }

    public final Map getChannelsMap() {
        return Collections.unmodifiableMap(this.channels_);
    }

    public final Map getRailEnergiesPerUidMap() {
        return Collections.unmodifiableMap(this.railEnergiesPerUid_);
    }
}
