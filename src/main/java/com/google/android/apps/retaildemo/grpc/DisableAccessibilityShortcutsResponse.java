/*
 * Defines a protobuf-lite response message that holds no fields. Loading the class creates one
 * shared DEFAULT_INSTANCE and registers it. getDefaultInstance returns that object, and parser()
 * obtains a parser through dynamicMethod, which maps each MethodToInvoke ordinal to the schema, a
 * fresh instance, a builder, the default or the cached parser.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DisableAccessibilityShortcutsResponse extends GeneratedMessageLite<DisableAccessibilityShortcutsResponse, DisableAccessibilityShortcutsResponse$Builder> {
    private static final DisableAccessibilityShortcutsResponse DEFAULT_INSTANCE = new DisableAccessibilityShortcutsResponse();
    private static volatile Parser PARSER;

    public static DisableAccessibilityShortcutsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // DEFAULT_INSTANCE is initialized above, and static code runs in textual order, so the
        // registered default is already built.
        GeneratedMessageLite.registerDefaultInstance(DisableAccessibilityShortcutsResponse.class, DEFAULT_INSTANCE);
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
                return new DisableAccessibilityShortcutsResponse();
            case 4:
                // The builder wraps the shared default and copies it before its first change.
                return new DisableAccessibilityShortcutsResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DisableAccessibilityShortcutsResponse.class) {
                        // Checked again inside the lock, so threads that both saw null earlier
                        // still create just one parser.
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
