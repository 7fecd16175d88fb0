package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.Map;

public final class Residencies$StateNames extends GeneratedMessageLite {
    private static final Residencies$StateNames DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int STATE_NAMES_FIELD_NUMBER = 1;
    private MapFieldLite stateNames_ = MapFieldLite.emptyMapField();

    public Residencies$StateNames() {
    }

    // Copy-on-write: the shared empty map is replaced by a mutable copy before writing.
    public static MapFieldLite _$$Nest$mgetMutableStateNamesMap(Residencies$StateNames names) {
        if (!names.stateNames_.isMutable()) {
            names.stateNames_ = names.stateNames_.mutableCopy();
        }
        return names.stateNames_;
    }

    public final int getStateNamesCount() {
        return this.stateNames_.size();
    }

    public final Map getStateNamesMap() {
        return Collections.unmodifiableMap(this.stateNames_);
    }

    public static Residencies$StateNames getDefaultInstance() {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", new Object[]{"stateNames_", Residencies$StateNames$StateNamesDefaultEntryHolder.defaultEntry});
            case 3:
                return new Residencies$StateNames();
            case 4:
                return new Residencies$StateNames$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Residencies$StateNames.class) {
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

    public static Residencies$StateNames$Builder newBuilder() {
        return (Residencies$StateNames$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        Residencies$StateNames residencies$StateNames = new Residencies$StateNames();
        DEFAULT_INSTANCE = residencies$StateNames;
        GeneratedMessageLite.registerDefaultInstance(Residencies$StateNames.class, residencies$StateNames);
    }
}
