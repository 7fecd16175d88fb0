package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class Residencies$PowerEntity extends GeneratedMessageLite {
    private static final Residencies$PowerEntity DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int STATES_FIELD_NUMBER = 1;
    private MapFieldLite states_ = MapFieldLite.emptyMapField();

    public Residencies$PowerEntity() {
    }

    // Copy-on-write: the shared empty map is replaced by a mutable copy before writing.
    public static MapFieldLite _$$Nest$mgetMutableStatesMap(Residencies$PowerEntity entity) {
        if (!entity.states_.isMutable()) {
            entity.states_ = entity.states_.mutableCopy();
        }
        return entity.states_;
    }

    public final Map getStatesMap() {
        return Collections.unmodifiableMap(this.states_);
    }

    public static Residencies$PowerEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", new Object[]{"states_", Residencies$PowerEntity$StatesDefaultEntryHolder.defaultEntry});
            case 3:
                return new Residencies$PowerEntity();
            case 4:
                return new Residencies$PowerEntity$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Residencies$PowerEntity.class) {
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

    public static Residencies$PowerEntity$Builder newBuilder() {
        return (Residencies$PowerEntity$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        Residencies$PowerEntity residencies$PowerEntity = new Residencies$PowerEntity();
        DEFAULT_INSTANCE = residencies$PowerEntity;
        GeneratedMessageLite.registerDefaultInstance(Residencies$PowerEntity.class, residencies$PowerEntity);
    }
}
