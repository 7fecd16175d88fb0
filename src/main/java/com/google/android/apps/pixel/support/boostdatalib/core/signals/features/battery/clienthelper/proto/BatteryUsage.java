package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class BatteryUsage extends GeneratedMessageLite<BatteryUsage, BatteryUsage$Builder> {
    public static final int BACKGROUND_ELAPSED_TIME_IN_MILLISECONDS_FIELD_NUMBER = 5;
    private static final BatteryUsage DEFAULT_INSTANCE;
    public static final int FOREGROUND_ELAPSED_TIME_IN_MILLISECONDS_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    public static final int PERCENTAGE_FIELD_NUMBER = 3;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long backgroundElapsedTimeInMilliseconds_;
    private long foregroundElapsedTimeInMilliseconds_;
    private String packageName_ = "";
    private double percentage_;
    private long userId_;

    static {
        BatteryUsage batteryUsage = new BatteryUsage();
        DEFAULT_INSTANCE = batteryUsage;
        GeneratedMessageLite.registerDefaultInstance(BatteryUsage.class, batteryUsage);
    }

    public static void _$$Nest$msetBackgroundElapsedTimeInMilliseconds(BatteryUsage usage,
            long backgroundElapsedTimeInMilliseconds_) {
        usage.backgroundElapsedTimeInMilliseconds_ = backgroundElapsedTimeInMilliseconds_;
    }

    public static void _$$Nest$msetForegroundElapsedTimeInMilliseconds(BatteryUsage usage,
            long foregroundElapsedTimeInMilliseconds_) {
        usage.foregroundElapsedTimeInMilliseconds_ = foregroundElapsedTimeInMilliseconds_;
    }

    public static void _$$Nest$msetPackageName(BatteryUsage usage, String packageName_) {
        packageName_.getClass();
        usage.packageName_ = packageName_;
    }

    public static void _$$Nest$msetPercentage(BatteryUsage usage, double percentage_) {
        usage.percentage_ = percentage_;
    }

    public static void _$$Nest$msetUserId(BatteryUsage usage, long userId_) {
        usage.userId_ = userId_;
    }

    public static BatteryUsage$Builder newBuilder() {
        return (BatteryUsage$Builder) BatteryUsage.DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return BatteryUsage.DEFAULT_INSTANCE.getParserForType();
    }

    @Override 
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(
                        BatteryUsage.DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0000\u0004\u0002\u0005\u0002",
                        new Object[]{"userId_", "packageName_", "percentage_", "foregroundElapsedTimeInMilliseconds_", "backgroundElapsedTimeInMilliseconds_"});
            }
            case 3: {
                return new BatteryUsage();
            }
            case 4: {
                return new BatteryUsage$Builder(BatteryUsage.DEFAULT_INSTANCE);
            }
            case 5: {
                return BatteryUsage.DEFAULT_INSTANCE;
            }
            case 6: {
                break;
            }
            default: {
                throw null;
            }
        }

        Parser parser = BatteryUsage.PARSER;
        if(parser == null) {
            synchronized(BatteryUsage.class) {
                parser = BatteryUsage.PARSER;
                if(parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(BatteryUsage.DEFAULT_INSTANCE);
                    BatteryUsage.PARSER = parser;
                }
            }
        }

        return parser;
    }

    public final double getPercentage() {
        return percentage_;
    }
}
