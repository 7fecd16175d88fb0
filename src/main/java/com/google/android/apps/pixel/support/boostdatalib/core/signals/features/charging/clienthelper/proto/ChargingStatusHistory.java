package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ChargingStatusHistory extends GeneratedMessageLite<ChargingStatusHistory, ChargingStatusHistory$Builder> {
    public static final int ADAPTER_MAX_CURRENT_UA_FIELD_NUMBER = 7;
    public static final int ADAPTER_MAX_VOLTAGE_UV_FIELD_NUMBER = 8;
    public static final int ADAPTER_TYPE_FIELD_NUMBER = 6;
    public static final int BATTERY_LEVEL_END_FIELD_NUMBER = 4;
    public static final int BATTERY_LEVEL_START_FIELD_NUMBER = 3;
    public static final int BATTERY_MAX_TEMPERATURE_FIELD_NUMBER = 13;
    public static final int BATTERY_MIN_TEMPERATURE_FIELD_NUMBER = 12;
    public static final int CHARGE_DURATION_FIELD_NUMBER = 5;
    public static final int COMPLETED_FIELD_NUMBER = 2;
    public static final int CSI_FLAGS_FIELD_NUMBER = 14;
    public static final int CSI_STATUSES_FIELD_NUMBER = 15;
    private static final ChargingStatusHistory DEFAULT_INSTANCE;
    public static final int EFFECTIVE_CHARGING_TIME_FIELD_NUMBER = 11;
    private static volatile Parser PARSER = null;
    public static final int PREDICTION_ATTEMPTED_FIELD_NUMBER = 9;
    public static final int PREDICTION_DURATION_FIELD_NUMBER = 10;
    public static final int START_TIMESTAMP_FIELD_NUMBER = 1;
    private long adapterMaxCurrentUa_;
    private long adapterMaxVoltageUv_;
    private int adapterType_;
    private int batteryLevelEnd_;
    private int batteryLevelStart_;
    private int batteryMaxTemperature_;
    private int batteryMinTemperature_;
    private int bitField0_;
    private long chargeDuration_;
    private int completed_;
    private long csiFlags_;
    private ChargingStatusHistory$CSIStatus csiStatuses_;
    private int effectiveChargingTime_;
    private int predictionAttempted_;
    private int predictionDuration_;
    private long startTimestamp_;

    static {
        ChargingStatusHistory defaultInstance = new ChargingStatusHistory();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChargingStatusHistory.class, defaultInstance);
    }

    public static void _$$Nest$msetAdapterMaxCurrentUa(ChargingStatusHistory history, long adapterMaxCurrentUa) {
        history.adapterMaxCurrentUa_ = adapterMaxCurrentUa;
    }

    public static void _$$Nest$msetAdapterMaxVoltageUv(ChargingStatusHistory history, long adapterMaxVoltageUv) {
        history.adapterMaxVoltageUv_ = adapterMaxVoltageUv;
    }

    public static void _$$Nest$msetAdapterType(ChargingStatusHistory history, int adapterType) {
        history.adapterType_ = adapterType;
    }

    public static void _$$Nest$msetBatteryLevelEnd(ChargingStatusHistory history, int batteryLevelEnd) {
        history.batteryLevelEnd_ = batteryLevelEnd;
    }

    public static void _$$Nest$msetBatteryLevelStart(ChargingStatusHistory history, int batteryLevelStart) {
        history.batteryLevelStart_ = batteryLevelStart;
    }

    public static void _$$Nest$msetBatteryMaxTemperature(ChargingStatusHistory history, int batteryMaxTemperature) {
        history.batteryMaxTemperature_ = batteryMaxTemperature;
    }

    public static void _$$Nest$msetBatteryMinTemperature(ChargingStatusHistory history, int batteryMinTemperature) {
        history.batteryMinTemperature_ = batteryMinTemperature;
    }

    public static void _$$Nest$msetChargeDuration(ChargingStatusHistory history, long chargeDuration) {
        history.chargeDuration_ = chargeDuration;
    }

    public static void _$$Nest$msetCompleted(ChargingStatusHistory history, int completed) {
        history.completed_ = completed;
    }

    public static void _$$Nest$msetCsiFlags(ChargingStatusHistory history, long csiFlags) {
        history.csiFlags_ = csiFlags;
    }

    public static void _$$Nest$msetCsiStatuses(ChargingStatusHistory history,
            ChargingStatusHistory$CSIStatus csiStatuses) {
        // Rejects a null message before it is stored
        csiStatuses.getClass();
        history.csiStatuses_ = csiStatuses;
        history.bitField0_ |= 1;
    }

    public static void _$$Nest$msetEffectiveChargingTime(ChargingStatusHistory history, int effectiveChargingTime) {
        history.effectiveChargingTime_ = effectiveChargingTime;
    }

    public static void _$$Nest$msetPredictionAttempted(ChargingStatusHistory history, int predictionAttempted) {
        history.predictionAttempted_ = predictionAttempted;
    }

    public static void _$$Nest$msetPredictionDuration(ChargingStatusHistory history, int predictionDuration) {
        history.predictionDuration_ = predictionDuration;
    }

    public static void _$$Nest$msetStartTimestamp(ChargingStatusHistory history, long startTimestamp) {
        history.startTimestamp_ = startTimestamp;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatched on the ordinal of the requested step
        switch (method.ordinal()) {
            case 3:
                return new ChargingStatusHistory();
            case 4:
                return new ChargingStatusHistory$Builder(DEFAULT_INSTANCE);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0002\u0006\u0004\u0007\u0002\b\u0002\t\u0004\n\u0004\u000b\u0004\f\u0004\r\u0004\u000e\u0002\u000f\u1009\u0000", new Object[]{"bitField0_", "startTimestamp_", "completed_", "batteryLevelStart_", "batteryLevelEnd_", "chargeDuration_", "adapterType_", "adapterMaxCurrentUa_", "adapterMaxVoltageUv_", "predictionAttempted_", "predictionDuration_", "effectiveChargingTime_", "batteryMinTemperature_", "batteryMaxTemperature_", "csiFlags_", "csiStatuses_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingStatusHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                throw null;
        }
    }

    public static ChargingStatusHistory$Builder newBuilder() {
        return (ChargingStatusHistory$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final long getStartTimestamp() {
        return this.startTimestamp_;
    }
}
