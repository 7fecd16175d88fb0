package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Residencies$ResidencyValue extends GeneratedMessageLite {
    private static final Residencies$ResidencyValue DEFAULT_INSTANCE;
    public static final int LAST_ENTRY_TIMESTAMP_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int STATE_ENTRY_COUNT_FIELD_NUMBER = 3;
    public static final int STATE_ID_FIELD_NUMBER = 1;
    public static final int TIME_IN_STATE_MS_FIELD_NUMBER = 2;
    private int bitField0_;
    private long lastEntryTimestamp_;
    private long stateEntryCount_;
    private int stateId_;
    private long timeInStateMs_;

    public Residencies$ResidencyValue() {
    }

    // Each setter marks its field as present in bitField0_.
    public static void _$$Nest$msetLastEntryTimestamp(Residencies$ResidencyValue value, long lastEntryTimestamp) {
        value.bitField0_ |= 8;
        value.lastEntryTimestamp_ = lastEntryTimestamp;
    }

    public static void _$$Nest$msetStateEntryCount(Residencies$ResidencyValue value, long stateEntryCount) {
        value.bitField0_ |= 4;
        value.stateEntryCount_ = stateEntryCount;
    }

    public static void _$$Nest$msetStateId(Residencies$ResidencyValue value, int stateId) {
        value.bitField0_ |= 1;
        value.stateId_ = stateId;
    }

    public static void _$$Nest$msetTimeInStateMs(Residencies$ResidencyValue value, long timeInStateMs) {
        value.bitField0_ |= 2;
        value.timeInStateMs_ = timeInStateMs;
    }

    public final long getLastEntryTimestamp() {
        return this.lastEntryTimestamp_;
    }

    public final long getStateEntryCount() {
        return this.stateEntryCount_;
    }

    public final long getTimeInStateMs() {
        return this.timeInStateMs_;
    }

    public static Residencies$ResidencyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1004\0\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u1002\u0003", new Object[]{"bitField0_", "stateId_", "timeInStateMs_", "stateEntryCount_", "lastEntryTimestamp_"});
            case 3:
                return new Residencies$ResidencyValue();
            case 4:
                return new Residencies$ResidencyValue$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Residencies$ResidencyValue.class) {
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

    public static Residencies$ResidencyValue$Builder newBuilder() {
        return (Residencies$ResidencyValue$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        Residencies$ResidencyValue residencies$ResidencyValue = new Residencies$ResidencyValue();
        DEFAULT_INSTANCE = residencies$ResidencyValue;
        GeneratedMessageLite.registerDefaultInstance(Residencies$ResidencyValue.class, residencies$ResidencyValue);
    }
}
