package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WallabyNano$SubscribeRequest extends GeneratedMessageLite {
    private volatile static Parser PARSER;
    private int flag_;
    public static final int FLAG_FIELD_NUMBER = 1;
    private static final WallabyNano$SubscribeRequest DEFAULT_INSTANCE = new WallabyNano$SubscribeRequest();

    public static void setFlag(WallabyNano$SubscribeRequest request) {
        request.flag_ = 258;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u000b",
                        new Object[]{"flag_"});
            case 3:
                return new WallabyNano$SubscribeRequest();
            case 4:
                return new WallabyNano$SubscribeRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WallabyNano$SubscribeRequest.class) {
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
        GeneratedMessageLite.registerDefaultInstance(WallabyNano$SubscribeRequest.class, DEFAULT_INSTANCE);
    }

    public static WallabyNano$SubscribeRequest$Builder newBuilder() {
        return (WallabyNano$SubscribeRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
