package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto;

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ApiOutputBatteryUsage extends GeneratedMessageLite<ApiOutputBatteryUsage, ApiOutputBatteryUsage$Builder> {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final ApiOutputBatteryUsage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private com.google.protobuf.Internal.ProtobufList data_ = emptyProtobufList();
    private ApiResponse status_;

    static {
        ApiOutputBatteryUsage apiOutputBatteryUsage = new ApiOutputBatteryUsage();
        DEFAULT_INSTANCE = apiOutputBatteryUsage;
        GeneratedMessageLite.registerDefaultInstance(ApiOutputBatteryUsage.class, apiOutputBatteryUsage);
    }

    public static void _$$Nest$maddAllData(ApiOutputBatteryUsage usage, Iterable iterable) {
        com.google.protobuf.Internal.ProtobufList data_ = usage.data_;
        // Replace an immutable list with a mutable copy before adding
        if (!data_.isModifiable()) {
            usage.data_ = data_.mutableCopyWithCapacity(data_.size() * 2);
        }
        AbstractMessageLite.addAll(iterable, usage.data_);
    }

    public static void _$$Nest$msetStatus(ApiOutputBatteryUsage usage, ApiResponse status_) {
        usage.status_ = status_;
        usage.bitField0_ |= 1;
    }

    public static ApiOutputBatteryUsage$Builder newBuilder() {
        return (ApiOutputBatteryUsage$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u001b", new Object[]{"bitField0_", "status_", "data_", BatteryUsage.class});
            case 3:
                return new ApiOutputBatteryUsage();
            case 4:
                return new ApiOutputBatteryUsage$Builder(ApiOutputBatteryUsage.DEFAULT_INSTANCE);
            case 5:
                return ApiOutputBatteryUsage.DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        Parser parser = ApiOutputBatteryUsage.PARSER;
        if(parser == null) {
            synchronized(ApiOutputBatteryUsage.class) {
                parser = ApiOutputBatteryUsage.PARSER;
                if(parser == null) {
                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(ApiOutputBatteryUsage.DEFAULT_INSTANCE);
                    ApiOutputBatteryUsage.PARSER = parser;
                }
            }
        }

        return parser;
    }
}
