package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ApiOutputBatteryHealth extends GeneratedMessageLite<ApiOutputBatteryHealth, ApiOutputBatteryHealth$Builder> {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final ApiOutputBatteryHealth DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private BatteryHealthData data_;
    private ApiResponse status_;

    static {
        ApiOutputBatteryHealth apiOutputBatteryHealth = new ApiOutputBatteryHealth();
        DEFAULT_INSTANCE = apiOutputBatteryHealth;
        GeneratedMessageLite.registerDefaultInstance(ApiOutputBatteryHealth.class, apiOutputBatteryHealth);
    }

    public static void _$$Nest$msetData(ApiOutputBatteryHealth health, BatteryHealthData data_) {
        data_.getClass();
        health.data_ = data_;
        health.bitField0_ |= 2;
    }

    public static void _$$Nest$msetStatus(ApiOutputBatteryHealth health, ApiResponse status_) {
        health.status_ = status_;
        health.bitField0_ |= 1;
    }

    public static ApiOutputBatteryHealth$Builder newBuilder() {
        return (ApiOutputBatteryHealth$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", new Object[]{"bitField0_", "status_", "data_"});
            case 3:
                return new ApiOutputBatteryHealth();
            case 4:
                return new ApiOutputBatteryHealth$Builder(ApiOutputBatteryHealth.DEFAULT_INSTANCE);
            case 5:
                return ApiOutputBatteryHealth.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        Parser parser = ApiOutputBatteryHealth.PARSER;
        if(parser == null) {
            synchronized(ApiOutputBatteryHealth.class) {
                parser = ApiOutputBatteryHealth.PARSER;
                if(parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(ApiOutputBatteryHealth.DEFAULT_INSTANCE);
                    ApiOutputBatteryHealth.PARSER = parser;
                }
            }
        }

        return parser;
    }
}
