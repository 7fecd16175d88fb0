package com.google.android.apps.pixel.agenthelper;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class WindowDumpResponse extends GeneratedMessageLite<WindowDumpResponse, WindowDumpResponse.Builder> {
    public static final int ASSIST_DATA_FIELD_NUMBER = 2;
    private static final WindowDumpResponse DEFAULT_INSTANCE = new WindowDumpResponse();
    private static volatile Parser PARSER;
    public static final int WINDOW_DUMP_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList assistData_;
    private int bitField0_;
    private ByteString windowDump_;

    static {
        GeneratedMessageLite.registerDefaultInstance(WindowDumpResponse.class, DEFAULT_INSTANCE);
    }

    public WindowDumpResponse() {
        this.windowDump_ = ByteString.EMPTY;
        this.assistData_ = emptyProtobufList();
    }

    public final void addAssistData(AssistDataProto.AssistData value) {
        Objects.requireNonNull(value);
        com.google.protobuf.Internal.ProtobufList assistData = this.assistData_;
        if (!assistData.isModifiable()) {
            assistData = assistData.mutableCopyWithCapacity(assistData.size() << 1);
            this.assistData_ = assistData;
        }
        assistData.add(value);
    }

    public static WindowDumpResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object lite, Object arg2) {
        Object builder;
        switch (method.ordinal()) {
            // New mutable instance
            case 3:
                builder = new WindowDumpResponse();
                break;
            // New builder
            case 4:
                return new Builder();
            // Build message info
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u100a\0\u0002\u001b", new Object[]{"bitField0_", "windowDump_", "assistData_", AssistDataProto.AssistData.class});
            // Default instance
            case 5:
                return DEFAULT_INSTANCE;
            // Parser, created lazily
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WindowDumpResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Memoized "is initialized" state
            case 0:
                builder = Byte.valueOf((byte) 1);
                break;
            default:
                throw null;
        }
        return builder;
    }

    public final boolean hasWindowDump() {
        return (this.bitField0_ & 1) != 0;
    }

    public final ByteString getWindowDump() {
        return this.windowDump_;
    }

    public final void setWindowDump(ByteString value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 1;
        this.windowDump_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WindowDumpResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAssistData(AssistDataProto.AssistData value) {
            copyOnWrite();
            instance.addAssistData(value);
            return this;
        }

        public ByteString getWindowDump() {
            return instance.getWindowDump();
        }

        public Builder setWindowDump(ByteString value) {
            copyOnWrite();
            instance.setWindowDump(value);
            return this;
        }
    }
}
