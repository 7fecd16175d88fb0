package com.google.android.apps.pixel.impulse.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class PixelStateListenersPerClient extends GeneratedMessageLite<PixelStateListenersPerClient, PixelStateListenersPerClient$Builder> {
    private static final PixelStateListenersPerClient DEFAULT_INSTANCE;
    public static final int PIXEL_STATE_LISTENERS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList pixelStateListeners_ = emptyProtobufList();

    static {
        PixelStateListenersPerClient pixelStateListenersPerClient = new PixelStateListenersPerClient();
        DEFAULT_INSTANCE = pixelStateListenersPerClient;
        GeneratedMessageLite.registerDefaultInstance(PixelStateListenersPerClient.class, pixelStateListenersPerClient);
    }

    public static PixelStateListenersPerClient parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke generatedMessageLite$MethodToInvoke, Object generatedMessageLite, Object unusedArg) {
        Parser newParser;
        switch (generatedMessageLite$MethodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[2];
                objArr[0] = "pixelStateListeners_";
                objArr[1] = PixelStateListener.class;
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objArr);
            case 3:
                return new PixelStateListenersPerClient();
            case 4:
                return new PixelStateListenersPerClient$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                newParser = PARSER;
                if (newParser == null) {
                    // Lazily create the parser with double-checked locking
                    synchronized (PixelStateListenersPerClient.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                }
                return newParser;
            default:
                throw null;
        }
    }

    public final java.util.List<PixelStateListener> getPixelStateListenersList() {
        return this.pixelStateListeners_;
    }
}
