package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class BatteryHealthData extends GeneratedMessageLite<BatteryHealthData, BatteryHealthData$Builder> {
    public static final int CAPACITY_INDEX_FIELD_NUMBER = 3;
    private static final BatteryHealthData DEFAULT_INSTANCE;
    public static final int HEALTH_INDEX_FIELD_NUMBER = 1;
    public static final int HEALTH_STATUS_FIELD_NUMBER = 4;
    private static volatile Parser PARSER = null;
    public static final int PERFORMANCE_INDEX_FIELD_NUMBER = 2;
    private int capacityIndex_;
    private int healthIndex_;
    private int healthStatus_;
    private int performanceIndex_;

    static {
        BatteryHealthData batteryHealthData = new BatteryHealthData();
        DEFAULT_INSTANCE = batteryHealthData;
        GeneratedMessageLite.registerDefaultInstance(BatteryHealthData.class, batteryHealthData);
    }

    public static void _$$Nest$msetCapacityIndex(BatteryHealthData data, int capacityIndex_) {
        data.capacityIndex_ = capacityIndex_;
    }

    public static void _$$Nest$msetHealthIndex(BatteryHealthData data, int healthIndex_) {
        data.healthIndex_ = healthIndex_;
    }

    public static void _$$Nest$msetHealthStatus(BatteryHealthData data, int healthStatus_) {
        data.healthStatus_ = healthStatus_;
    }

    public static void _$$Nest$msetPerformanceIndex(BatteryHealthData data, int performanceIndex_) {
        data.performanceIndex_ = performanceIndex_;
    }

    public static BatteryHealthData getDefaultInstance() {
        return BatteryHealthData.DEFAULT_INSTANCE;
    }

    public static BatteryHealthData$Builder newBuilder() {
        return (BatteryHealthData$Builder) BatteryHealthData.DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return BatteryHealthData.DEFAULT_INSTANCE.getParserForType();
    }

    @Override 
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(BatteryHealthData.DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"healthIndex_", "performanceIndex_", "capacityIndex_", "healthStatus_"});
            case 3:
                return new BatteryHealthData();
            case 4:
                return new BatteryHealthData$Builder(BatteryHealthData.DEFAULT_INSTANCE);
            case 5:
                return BatteryHealthData.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        Parser parser = BatteryHealthData.PARSER;
        if(parser == null) {
            synchronized(BatteryHealthData.class) {
                parser = BatteryHealthData.PARSER;
                if(parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(BatteryHealthData.DEFAULT_INSTANCE);
                    BatteryHealthData.PARSER = parser;
                }
            }
        }

        return parser;
    }
}
