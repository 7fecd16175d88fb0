package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PixelStateListener extends GeneratedMessageLite<PixelStateListener, PixelStateListener$Builder> {
    public static final int LISTENER_CONFIG_FIELD_NUMBER = 2;
    public static final int LISTENER_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int STATE_SELECTOR_FIELD_NUMBER = 3;
    private static final PixelStateListener DEFAULT_INSTANCE = new PixelStateListener();
    private int bitField0_;
    private PixelStateListenerConfig listenerConfig_;
    private PixelStateSelector stateSelector_;
    private String listenerName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PixelStateListener.class, DEFAULT_INSTANCE);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object instance, Object unusedArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1008\0\u0002\u1009\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "listenerName_", "listenerConfig_", "stateSelector_"});
            case 3:
                return new PixelStateListener();
            case 4:
                return new PixelStateListener$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PixelStateListener.class) {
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

    public final PixelStateListenerConfig getListenerConfig() {
        PixelStateListenerConfig pixelStateListenerConfig = this.listenerConfig_;
        return pixelStateListenerConfig == null ? PixelStateListenerConfig.getDefaultInstance() : pixelStateListenerConfig;
    }

    public final String getListenerName() {
        return this.listenerName_;
    }

    public final PixelStateSelector getStateSelector() {
        PixelStateSelector pixelStateSelector = this.stateSelector_;
        return pixelStateSelector == null ? PixelStateSelector.getDefaultInstance() : pixelStateSelector;
    }
}
