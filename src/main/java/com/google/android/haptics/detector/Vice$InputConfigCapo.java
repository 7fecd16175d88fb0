package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputConfigCapo extends GeneratedMessageLite<Vice$InputConfigCapo, Vice$InputConfigCapo$Builder> {
    private static final Vice$InputConfigCapo DEFAULT_INSTANCE;
    public static final int MOTION_CONFIDENCE_THRESHOLD_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int STILL_CONFIDENCE_THRESHOLD_FIELD_NUMBER = 4;
    public static final int STILL_TIME_THRESHOLD_NANOSECOND_FIELD_NUMBER = 1;
    public static final int VAR_THRESHOLD_DELTA_FIELD_NUMBER = 6;
    public static final int VAR_THRESHOLD_FIELD_NUMBER = 5;
    public static final int WINDOW_WIDTH_NANOSECOND_FIELD_NUMBER = 2;
    private float motionConfidenceThreshold_;
    private float stillConfidenceThreshold_;
    private long stillTimeThresholdNanosecond_;
    private float varThresholdDelta_;
    private float varThreshold_;
    private int windowWidthNanosecond_;

    static {
        Vice$InputConfigCapo instance = new Vice$InputConfigCapo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$InputConfigCapo.class, instance);
    }

    public static void _$$Nest$msetMotionConfidenceThreshold(Vice$InputConfigCapo message, float value) {
        message.motionConfidenceThreshold_ = value;
    }

    public static void _$$Nest$msetStillConfidenceThreshold(Vice$InputConfigCapo message, float value) {
        message.stillConfidenceThreshold_ = value;
    }

    public static void _$$Nest$msetStillTimeThresholdNanosecond(Vice$InputConfigCapo message, long value) {
        message.stillTimeThresholdNanosecond_ = value;
    }

    public static void _$$Nest$msetVarThreshold(Vice$InputConfigCapo message, float value) {
        message.varThreshold_ = value;
    }

    public static void _$$Nest$msetVarThresholdDelta(Vice$InputConfigCapo message, float value) {
        message.varThresholdDelta_ = value;
    }

    public static void _$$Nest$msetWindowWidthNanosecond(Vice$InputConfigCapo message, int value) {
        message.windowWidthNanosecond_ = value;
    }

    public static Vice$InputConfigCapo$Builder newBuilder() {
        return (Vice$InputConfigCapo$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u000b\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0001", new Object[]{"stillTimeThresholdNanosecond_", "windowWidthNanosecond_", "motionConfidenceThreshold_", "stillConfidenceThreshold_", "varThreshold_", "varThresholdDelta_"});
            case 3:return new Vice$InputConfigCapo();
            case 4:return new Vice$InputConfigCapo$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$InputConfigCapo.class) {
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
}
