package com.google.android.haptics.detector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Vice$InputConfigAmbientVolume extends GeneratedMessageLite<Vice$InputConfigAmbientVolume, Vice$InputConfigAmbientVolume$Builder> {
    private static final Vice$InputConfigAmbientVolume DEFAULT_INSTANCE;
    public static final int LOUD_DURATION_THRESHOLD_MS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int QUIET_DURATION_THRESHOLD_MS_FIELD_NUMBER = 2;
    public static final int VOLUME_THRESHOLD_DB_FIELD_NUMBER = 1;
    private int loudDurationThresholdMs_;
    private int quietDurationThresholdMs_;
    private int volumeThresholdDb_;

    static {
        Vice$InputConfigAmbientVolume instance = new Vice$InputConfigAmbientVolume();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Vice$InputConfigAmbientVolume.class, instance);
    }

    public static void _$$Nest$msetLoudDurationThresholdMs(Vice$InputConfigAmbientVolume message, int value) {
        message.loudDurationThresholdMs_ = value;
    }

    public static void _$$Nest$msetQuietDurationThresholdMs(Vice$InputConfigAmbientVolume message, int value) {
        message.quietDurationThresholdMs_ = value;
    }

    public static void _$$Nest$msetVolumeThresholdDb(Vice$InputConfigAmbientVolume message, int value) {
        message.volumeThresholdDb_ = value;
    }

    public static Vice$InputConfigAmbientVolume$Builder newBuilder() {
        return (Vice$InputConfigAmbientVolume$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b", new Object[]{"volumeThresholdDb_", "quietDurationThresholdMs_", "loudDurationThresholdMs_"});
            case 3:return new Vice$InputConfigAmbientVolume();
            case 4:return new Vice$InputConfigAmbientVolume$Builder(DEFAULT_INSTANCE);
            case 5:return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vice$InputConfigAmbientVolume.class) {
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
