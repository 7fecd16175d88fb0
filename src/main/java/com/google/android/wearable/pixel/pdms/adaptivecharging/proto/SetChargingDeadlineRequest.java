package com.google.android.wearable.pixel.pdms.adaptivecharging.proto;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetChargingDeadlineRequest extends GeneratedMessageLite {
    public static final int CHARGING_DEADLINE_FIELD_NUMBER = 1;
    private static final SetChargingDeadlineRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private Duration chargingDeadline_;

    static {
        SetChargingDeadlineRequest setChargingDeadlineRequest = new SetChargingDeadlineRequest();
        DEFAULT_INSTANCE = setChargingDeadlineRequest;
        GeneratedMessageLite.registerDefaultInstance(SetChargingDeadlineRequest.class, setChargingDeadlineRequest);
    }

    public static SetChargingDeadlineRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", new Object[]{"bitField0_", "chargingDeadline_"});
            case 3:
                return new SetChargingDeadlineRequest();
            case 4:
                return new SetChargingDeadlineRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SetChargingDeadlineRequest.class) {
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

    public final Duration getChargingDeadline() {
        Duration duration = this.chargingDeadline_;
        if (duration == null) {
            return Duration.getDefaultInstance();
        }
        return duration;
    }
}
