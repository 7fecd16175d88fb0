package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class RemoveAllRecentTasksRequest extends GeneratedMessageLite<RemoveAllRecentTasksRequest, RemoveAllRecentTasksRequest$Builder> {
    public static final int EXCLUDED_ACTIVITY_COMPONENT_NAMES_FIELD_NUMBER = 3;
    public static final int FLAGS_FIELD_NUMBER = 2;
    public static final int MAX_NUM_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final RemoveAllRecentTasksRequest DEFAULT_INSTANCE = new RemoveAllRecentTasksRequest();
    private int bitField0_;
    private int flags_;
    private int maxNum_;
    private com.google.protobuf.Internal.ProtobufList<String> excludedActivityComponentNames_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(RemoveAllRecentTasksRequest.class, DEFAULT_INSTANCE);
    }

    public static RemoveAllRecentTasksRequest getDefaultInstance() {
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
                Object[] objArr = {"bitField0_", "maxNum_", "flags_", "excludedActivityComponentNames_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u021a", objArr);
            case 3:
                return new RemoveAllRecentTasksRequest();
            case 4:
                return new RemoveAllRecentTasksRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
        }
        Parser parser = PARSER;
        if (parser == null) {
            synchronized (RemoveAllRecentTasksRequest.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final com.google.protobuf.Internal.ProtobufList<String> getExcludedActivityComponentNamesList() {
        return this.excludedActivityComponentNames_;
    }

    public final int getFlags() {
        return this.flags_;
    }

    public final int getMaxNum() {
        return this.maxNum_;
    }
}
