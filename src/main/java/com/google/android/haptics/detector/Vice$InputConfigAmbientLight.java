package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputConfigAmbientLight extends GeneratedMessageLite<Vice$InputConfigAmbientLight, Vice$InputConfigAmbientLight$Builder> {
    private static final Vice$InputConfigAmbientLight DEFAULT_INSTANCE;
    public static final int DURATION_THRESHOLD_MS_FIELD_NUMBER = 2;
    public static final int LUX_THRESHOLD_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int SAMPLING_RATE_HZ_FIELD_NUMBER = 3;
    private int durationThresholdMs_;
    private int luxThreshold_;
    private int samplingRateHz_;

    static {
        Vice$InputConfigAmbientLight instance = new Vice$InputConfigAmbientLight();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$InputConfigAmbientLight.class, instance);
    }

    public static void _$$Nest$msetDurationThresholdMs(Vice$InputConfigAmbientLight message, int value) {
        message.durationThresholdMs_ = value;
    }

    public static void _$$Nest$msetLuxThreshold(Vice$InputConfigAmbientLight message, int value) {
        message.luxThreshold_ = value;
    }

    public static void _$$Nest$msetSamplingRateHz(Vice$InputConfigAmbientLight message, int value) {
        message.samplingRateHz_ = value;
    }

    public static Vice$InputConfigAmbientLight$Builder newBuilder() {
        return (Vice$InputConfigAmbientLight$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b", new Object[]{"luxThreshold_", "durationThresholdMs_", "samplingRateHz_"});
            case 3:return new Vice$InputConfigAmbientLight();
            case 4:return new Vice$InputConfigAmbientLight$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$InputConfigAmbientLight.class) {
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
