package com.google.android.apps.pixel.agenthelper;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class WindowDumpRequest extends GeneratedMessageLite<WindowDumpRequest, WindowDumpRequest.Builder> {
    public static final int MAX_TASK_COUNT_FIELD_NUMBER = 4;
    public static final int PACKAGE_NAME_FILTER_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int REQUEST_ASSIST_DATA_TIMEOUT_MS_FIELD_NUMBER = 5;
    public static final int RETURN_ASSIST_DATA_FIELD_NUMBER = 6;
    private static final WindowDumpRequest DEFAULT_INSTANCE = new WindowDumpRequest();
    private int bitField0_;
    private int maxTaskCount_;
    private int requestAssistDataTimeoutMs_;
    private com.google.protobuf.Internal.ProtobufList packageNameFilter_ = emptyProtobufList();
    private boolean returnAssistData_;

    static {
        GeneratedMessageLite.registerDefaultInstance(WindowDumpRequest.class, DEFAULT_INSTANCE);
    }

    public static WindowDumpRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object lite, Object arg2) {
        switch (method.ordinal()) {
            // New mutable instance
            case 3:
                return new WindowDumpRequest();
            // New builder
            case 4:
                return new Builder();
            // Build message info
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0006\u0004\0\u0001\0\u0001\u001a\u0004\u1004\0\u0005\u1004\u0001\u0006\u1007\u0002", new Object[]{"bitField0_", "packageNameFilter_", "maxTaskCount_", "requestAssistDataTimeoutMs_", "returnAssistData_"});
            // Default instance
            case 5:
                return DEFAULT_INSTANCE;
            // Parser, created lazily
            case 6:
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (WindowDumpRequest.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            // Memoized "is initialized" state
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    public final boolean getReturnAssistData() {
        return this.returnAssistData_;
    }

    public final int getRequestAssistDataTimeoutMs() {
        return this.requestAssistDataTimeoutMs_;
    }

    public final int getMaxTaskCount() {
        return this.maxTaskCount_;
    }

    public final com.google.protobuf.Internal.ProtobufList<String> getPackageNameFilterList() {
        return this.packageNameFilter_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WindowDumpRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
