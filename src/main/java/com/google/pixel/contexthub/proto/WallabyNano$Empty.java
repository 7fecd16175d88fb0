/*
 * Protobuf lite message with no fields. The runtime drives it through dynamicMethod, which returns
 * the default instance, a new instance, a builder, schema info or a shared parser depending on the
 * requested ordinal. The static block registers the single default instance so the runtime can
 * look it up by class.
 */
package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WallabyNano$Empty extends GeneratedMessageLite {
    private volatile static Parser PARSER;
    private static final WallabyNano$Empty DEFAULT_INSTANCE = new WallabyNano$Empty();

    public static WallabyNano$Empty$Builder newBuilder() {
        // createBuilder reaches the builder case of dynamicMethod, so this cast holds only while
        // ordinal 4 returns this Builder type.
        return (WallabyNano$Empty$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new WallabyNano$Empty();
            case 4:
                return new WallabyNano$Empty$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // PARSER is checked twice with the lock in between so that concurrent first calls
                // create only one parser, and the volatile field publishes it.
                if (parser == null) {
                    synchronized (WallabyNano$Empty.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal, 1 included, throws NullPointerException.
                throw null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(WallabyNano$Empty.class, DEFAULT_INSTANCE);
    }
}
