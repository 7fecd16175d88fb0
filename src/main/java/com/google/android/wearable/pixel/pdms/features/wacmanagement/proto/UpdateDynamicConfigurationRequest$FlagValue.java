package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class UpdateDynamicConfigurationRequest$FlagValue extends GeneratedMessageLite {
    public static final int BOOL_VALUE_FIELD_NUMBER = 1;
    public static final int FLOAT_VALUE_FIELD_NUMBER = 3;
    public static final int INT_VALUE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int STRING_VALUE_FIELD_NUMBER = 4;
    private static final UpdateDynamicConfigurationRequest$FlagValue DEFAULT_INSTANCE;
    private Object value_;
    private int valueCase_ = 0;

    static {
        UpdateDynamicConfigurationRequest$FlagValue updateDynamicConfigurationRequest$FlagValue = new UpdateDynamicConfigurationRequest$FlagValue();
        DEFAULT_INSTANCE = updateDynamicConfigurationRequest$FlagValue;
        GeneratedMessageLite.registerDefaultInstance(UpdateDynamicConfigurationRequest$FlagValue.class, updateDynamicConfigurationRequest$FlagValue);
    }

    public static UpdateDynamicConfigurationRequest$FlagValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\u0001\0\u0001\u0004\u0004\0\0\0\u0001:\0\u00025\0\u00033\0\u0004\u023b\0", new Object[]{"value_", "valueCase_"});
            case 3:
                return new UpdateDynamicConfigurationRequest$FlagValue();
            case 4:
                return new UpdateDynamicConfigurationRequest$FlagValue$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateDynamicConfigurationRequest$FlagValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final boolean getBoolValue() {
        if (this.valueCase_ == 1) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final double getFloatValue() {
        if (this.valueCase_ == 3) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    public final long getIntValue() {
        if (this.valueCase_ == 2) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    public final String getStringValue() {
        if (this.valueCase_ == 4) {
            return (String) this.value_;
        }
        return "";
    }

    public final UpdateDynamicConfigurationRequest$FlagValue$ValueCase getValueCase() {
        int i = this.valueCase_;
        if (i == 0) {
            return UpdateDynamicConfigurationRequest$FlagValue$ValueCase.VALUE_NOT_SET;
        }
        if (i == 1) {
            return UpdateDynamicConfigurationRequest$FlagValue$ValueCase.BOOL_VALUE;
        }
        if (i == 2) {
            return UpdateDynamicConfigurationRequest$FlagValue$ValueCase.INT_VALUE;
        }
        if (i == 3) {
            return UpdateDynamicConfigurationRequest$FlagValue$ValueCase.FLOAT_VALUE;
        }
        if (i == 4) {
            return UpdateDynamicConfigurationRequest$FlagValue$ValueCase.STRING_VALUE;
        }
        return null;
    }
}
