package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WallabyNano$ScreenStateEvent extends GeneratedMessageLite {
    private static final WallabyNano$ScreenStateEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int SCREEN_STATE_FIELD_NUMBER = 1;
    private int screenState_;

    static {
        WallabyNano$ScreenStateEvent wallabyNano$ScreenStateEvent = new WallabyNano$ScreenStateEvent();
        DEFAULT_INSTANCE = wallabyNano$ScreenStateEvent;
        GeneratedMessageLite.registerDefaultInstance(WallabyNano$ScreenStateEvent.class, wallabyNano$ScreenStateEvent);
    }

    public static WallabyNano$ScreenStateEvent$Builder newBuilder() {
        return (WallabyNano$ScreenStateEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"screenState_"});
            case 3:
                return new WallabyNano$ScreenStateEvent();
            case 4:
                return new WallabyNano$ScreenStateEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WallabyNano$ScreenStateEvent.class) {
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

    public final void setScreenStateValue(int screenState) {
        this.screenState_ = screenState;
    }
}
