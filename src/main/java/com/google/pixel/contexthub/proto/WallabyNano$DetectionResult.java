package com.google.pixel.contexthub.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WallabyNano$DetectionResult extends GeneratedMessageLite {
    private volatile static Parser PARSER;
    private int result_;
    public static final int RESULT_FIELD_NUMBER = 2;
    private long resultTimestampMs_;
    public static final int RESULT_TIMESTAMP_MS_FIELD_NUMBER = 1;
    private static final WallabyNano$DetectionResult DEFAULT_INSTANCE = new WallabyNano$DetectionResult();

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
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\u000b",
                        new Object[]{"resultTimestampMs_", "result_"});
            case 3:
                return new WallabyNano$DetectionResult();
            case 4:
                return new WallabyNano$DetectionResult$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WallabyNano$DetectionResult.class) {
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
        GeneratedMessageLite.registerDefaultInstance(WallabyNano$DetectionResult.class, DEFAULT_INSTANCE);
    }

    public final int getResult() {
        return this.result_;
    }
}
