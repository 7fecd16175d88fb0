/*
 * Defines a protobuf-lite message that carries no fields. One shared DEFAULT_INSTANCE is built at
 * class load and registered. getDefaultInstance returns it, and parser() asks it for a parser
 * through dynamicMethod, which picks the schema, a fresh instance, a builder, the default or the
 * cached parser by MethodToInvoke ordinal.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearForcedDisplayDensityForUserResponse extends GeneratedMessageLite<ClearForcedDisplayDensityForUserResponse, ClearForcedDisplayDensityForUserResponse$Builder> {
    private static final ClearForcedDisplayDensityForUserResponse DEFAULT_INSTANCE = new ClearForcedDisplayDensityForUserResponse();
    private static volatile Parser PARSER;

    public static ClearForcedDisplayDensityForUserResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE exists by now; registering
        // it lets the library find the default by class.
        GeneratedMessageLite.registerDefaultInstance(ClearForcedDisplayDensityForUserResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        // Ordinal 1 and any ordinal above 6 reach default, where throw null raises a
        // NullPointerException.
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new ClearForcedDisplayDensityForUserResponse();
            case 4:
                return new ClearForcedDisplayDensityForUserResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearForcedDisplayDensityForUserResponse.class) {
                        // Read PARSER again under the lock, since another thread may have set it
                        // after the unlocked check; one parser then serves all callers.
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
}
