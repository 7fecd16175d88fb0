package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class GetRecentTasksRequest extends GeneratedMessageLite<GetRecentTasksRequest, GetRecentTasksRequest$Builder> {
    public static final int FLAGS_FIELD_NUMBER = 2;
    public static final int MAX_NUM_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final GetRecentTasksRequest DEFAULT_INSTANCE = new GetRecentTasksRequest();
    private int bitField0_;
    private int flags_;
    private int maxNum_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetRecentTasksRequest.class, DEFAULT_INSTANCE);
    }

    public static GetRecentTasksRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object unused) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2:
                Object[] objArr = {"bitField0_", "maxNum_", "flags_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001", objArr);
            case 3:
                return new GetRecentTasksRequest();
            case 4:
                return new GetRecentTasksRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (GetRecentTasksRequest.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final int getMaxNum() {
        return this.maxNum_;
    }
}
