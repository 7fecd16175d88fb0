/*
 * Defines a protobuf-lite message with no fields. Class loading builds one shared DEFAULT_INSTANCE
 * and registers it. getDefaultInstance hands it out, and parser() asks it for a parser through
 * dynamicMethod, which the library calls with a MethodToInvoke ordinal to get the schema, fresh
 * instances, builders, the default or the cached parser.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ClearGrantedUriPermissionsResponse extends GeneratedMessageLite<ClearGrantedUriPermissionsResponse, ClearGrantedUriPermissionsResponse$Builder> {
    private static final ClearGrantedUriPermissionsResponse DEFAULT_INSTANCE = new ClearGrantedUriPermissionsResponse();
    private static volatile Parser PARSER;

    public static ClearGrantedUriPermissionsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ClearGrantedUriPermissionsResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                // A new instance separate from DEFAULT_INSTANCE, so filling it in leaves the
                // shared default unchanged.
                return new ClearGrantedUriPermissionsResponse();
            case 4:
                // Builders start from the shared default and copy it before their first write.
                return new ClearGrantedUriPermissionsResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClearGrantedUriPermissionsResponse.class) {
                        // Re-read under the class lock: two threads may both see null above, and
                        // only the first to enter creates the parser.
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
