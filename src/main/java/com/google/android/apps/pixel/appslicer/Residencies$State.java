package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class Residencies$State extends GeneratedMessageLite {
    private static final Residencies$State DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int RESIDENCY_FIELD_NUMBER = 1;
    private MapFieldLite residency_ = MapFieldLite.emptyMapField();

    public Residencies$State() {
    }

    // Copy-on-write: the shared empty map is replaced by a mutable copy before writing.
    public static MapFieldLite _$$Nest$mgetMutableResidencyMap(Residencies$State state) {
        if (!state.residency_.isMutable()) {
            state.residency_ = state.residency_.mutableCopy();
        }
        return state.residency_;
    }

    public static Residencies$State getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Residencies$State$Builder newBuilder() {
        return (Residencies$State$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", new Object[]{"residency_", Residencies$State$ResidencyDefaultEntryHolder.defaultEntry});
            case 3:
                return new Residencies$State();
            case 4:
                return new Residencies$State$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Residencies$State.class) {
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
        Residencies$State residencies$State = new Residencies$State();
        DEFAULT_INSTANCE = residencies$State;
        GeneratedMessageLite.registerDefaultInstance(Residencies$State.class, residencies$State);
    }

    public final Map getResidencyMap() {
        return Collections.unmodifiableMap(this.residency_);
    }
}
