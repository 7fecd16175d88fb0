package com.google.android.apps.tsa.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Timestamping$GetTimestampResponse extends GeneratedMessageLite<Timestamping$GetTimestampResponse, Timestamping$GetTimestampResponse$Builder> {
    private static final Timestamping$GetTimestampResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TIMESTAMP_RESPONSE_FIELD_NUMBER = 1;
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    private ByteString timestampResponse_ = ByteString.EMPTY;

    static {
        Timestamping$GetTimestampResponse defaultInstance = new Timestamping$GetTimestampResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Timestamping$GetTimestampResponse.class, defaultInstance);
    }

    public static Timestamping$GetTimestampResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object message, Object unused) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0001\u0001\u150a\u0000", new Object[]{"bitField0_", "timestampResponse_"});
            case 3:
                return new Timestamping$GetTimestampResponse();
            case 4:
                return new Timestamping$GetTimestampResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Timestamping$GetTimestampResponse.class) {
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

    public final ByteString getTimestampResponse() {
        return this.timestampResponse_;
    }
}
