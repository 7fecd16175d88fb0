package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class Residencies extends GeneratedMessageLite {
    private static final Residencies DEFAULT_INSTANCE;
    public static final int PER_UID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int POWER_ENTITY_NAMES_FIELD_NUMBER = 3;
    public static final int STATES_FIELD_NUMBER = 2;
    private MapFieldLite perUid_;
    private MapFieldLite powerEntityNames_;
    private MapFieldLite states_;

    public Residencies() {
        MapFieldLite mapFieldLite = MapFieldLite.emptyMapField();
        this.perUid_ = mapFieldLite;
        this.states_ = mapFieldLite;
        this.powerEntityNames_ = mapFieldLite;
    }

    // Copy-on-write: the shared empty map is replaced by a mutable copy before writing.
    public static MapFieldLite _$$Nest$mgetMutablePerUidMap(Residencies residencies) {
        if (!residencies.perUid_.isMutable()) {
            residencies.perUid_ = residencies.perUid_.mutableCopy();
        }
        return residencies.perUid_;
    }

    public static MapFieldLite _$$Nest$mgetMutablePowerEntityNamesMap(Residencies residencies) {
        if (!residencies.powerEntityNames_.isMutable()) {
            residencies.powerEntityNames_ = residencies.powerEntityNames_.mutableCopy();
        }
        return residencies.powerEntityNames_;
    }

    public static MapFieldLite _$$Nest$mgetMutableStatesMap(Residencies residencies) {
        if (!residencies.states_.isMutable()) {
            residencies.states_ = residencies.states_.mutableCopy();
        }
        return residencies.states_;
    }

    public final Map getPerUidMap() {
        return Collections.unmodifiableMap(this.perUid_);
    }

    public static Residencies$Builder newBuilder() {
        return (Residencies$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\u0003\0\0\u00012\u00022\u00032", new Object[]{"perUid_", Residencies$PerUidDefaultEntryHolder.defaultEntry, "states_", Residencies$StatesDefaultEntryHolder.defaultEntry, "powerEntityNames_", Residencies$PowerEntityNamesDefaultEntryHolder.defaultEntry});
            case 3:
                return new Residencies();
            case 4:
                return new Residencies$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Residencies.class) {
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

    static {
        Residencies residencies = new Residencies();
        DEFAULT_INSTANCE = residencies;
        GeneratedMessageLite.registerDefaultInstance(Residencies.class, residencies);
    }

    public final Map getPowerEntityNamesMap() {
        return Collections.unmodifiableMap(this.powerEntityNames_);
    }

    public final Map getStatesMap() {
        return Collections.unmodifiableMap(this.states_);
    }
}
