package com.google.android.apps.pixel.impulse.contri.proto;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

public final class ContextualTriggeringMetadata extends GeneratedMessageLite {
    private static final ContextualTriggeringMetadata DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private com.google.protobuf.Internal.ProtobufList stateTransition_;
    private long triggeringTimestampMs_;
    public static final int TRIGGERING_TIMESTAMP_MS_FIELD_NUMBER = 1;
    public static final int STATE_TRANSITION_FIELD_NUMBER = 2;

    static {
        ContextualTriggeringMetadata contextualTriggeringMetadata = new ContextualTriggeringMetadata();
        DEFAULT_INSTANCE = contextualTriggeringMetadata;
        GeneratedMessageLite.registerDefaultInstance(ContextualTriggeringMetadata.class, contextualTriggeringMetadata);
    }

    public ContextualTriggeringMetadata() {
        ProtobufArrayList protobufArrayList = ProtobufArrayList.EMPTY_LIST;
        this.stateTransition_ = protobufArrayList;
    }

    public static ContextualTriggeringMetadata$Builder newBuilder() {
        return (ContextualTriggeringMetadata$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addStateTransition(ContriState contriState) {
        com.google.protobuf.Internal.ProtobufList stateTransitionList;
        com.google.protobuf.Internal.ProtobufList currentList = this.stateTransition_;
        if (((AbstractProtobufList) currentList).isMutable) {
            stateTransitionList = currentList;
        } else {
            // Replace the immutable list with a mutable copy of grown capacity
            int size = currentList.size();
            stateTransitionList = currentList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            this.stateTransition_ = stateTransitionList;
        }
        stateTransitionList.add(contriState);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        // Dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new ContextualTriggeringMetadata();
            case 4:
                return new ContextualTriggeringMetadata$Builder(DEFAULT_INSTANCE);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1002\u0000\u0002\u001b", new Object[]{"bitField0_", "triggeringTimestampMs_", "stateTransition_", ContriState.class});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContextualTriggeringMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final void setTriggeringTimestampMs(long triggeringTimestampMs) {
        this.bitField0_ |= 1;
        this.triggeringTimestampMs_ = triggeringTimestampMs;
    }
}
