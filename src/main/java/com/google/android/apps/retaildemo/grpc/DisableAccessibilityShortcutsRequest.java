/*
 * Defines a protobuf-lite request message with no fields. A single DEFAULT_INSTANCE is made and
 * registered when the class loads. getDefaultInstance returns it, and parser() goes through it to
 * dynamicMethod, where a MethodToInvoke ordinal selects the schema, a new instance, a builder, the
 * default or a lazily cached parser.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DisableAccessibilityShortcutsRequest extends GeneratedMessageLite<DisableAccessibilityShortcutsRequest, DisableAccessibilityShortcutsRequest$Builder> {
    private static final DisableAccessibilityShortcutsRequest DEFAULT_INSTANCE = new DisableAccessibilityShortcutsRequest();
    private static volatile Parser PARSER;

    public static DisableAccessibilityShortcutsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // This runs after DEFAULT_INSTANCE's initializer because static code runs in textual
        // order, so a built instance is what gets registered for lookup by class.
        GeneratedMessageLite.registerDefaultInstance(DisableAccessibilityShortcutsRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch (invoke.ordinal()) {
            case 0:
                // always initialized
                return (byte) 1;
            // The schema passes null for the object array, as there are no fields to bind names
            // to.
            case 2:
                // message schema
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new DisableAccessibilityShortcutsRequest();
            case 4:
                return new DisableAccessibilityShortcutsRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // lazily created shared parser
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DisableAccessibilityShortcutsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1, and any ordinal past 6, lands here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
