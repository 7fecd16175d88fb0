package com.google.android.apps.pixel.impulse.proto;

import android.hardware.camera2.impulse.AvailabilitySelector;
import android.hardware.temperature.impulse.DeviceTemperatureSelector;
import android.os.thermal.impulse.ThermalManagerSelector;
import android.power.thermal.impulse.ThermalStatusSelector;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PixelStateSelector extends GeneratedMessageLite<PixelStateSelector, PixelStateSelector$Builder> {
    public static final int CAMERA_AVAILABILITY_SELECTOR_FIELD_NUMBER = 1;
    private static final PixelStateSelector DEFAULT_INSTANCE;
    public static final int DEVICE_TEMPERATURE_SELECTOR_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int THERMAL_MANAGER_SELECTOR_FIELD_NUMBER = 4;
    public static final int THERMAL_STATUS_SELECTOR_FIELD_NUMBER = 2;
    private AvailabilitySelector cameraAvailabilitySelector_;
    private DeviceTemperatureSelector deviceTemperatureSelector_;
    private int bitField0_;
    private ThermalManagerSelector thermalManagerSelector_;
    private ThermalStatusSelector thermalStatusSelector_;

    static {
        PixelStateSelector pixelStateSelector = new PixelStateSelector();
        DEFAULT_INSTANCE = pixelStateSelector;
        GeneratedMessageLite.registerDefaultInstance(PixelStateSelector.class, pixelStateSelector);
    }

    public static PixelStateSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke generatedMessageLite$MethodToInvoke, Object generatedMessageLite, Object unusedArg) {
        Parser newParser;
        switch (generatedMessageLite$MethodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "bitField0_";
                objArr[1] = "cameraAvailabilitySelector_";
                objArr[2] = "thermalStatusSelector_";
                objArr[3] = "deviceTemperatureSelector_";
                objArr[4] = "thermalManagerSelector_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003", objArr);
            case 3:
                return new PixelStateSelector();
            case 4:
                return new PixelStateSelector$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                newParser = PARSER;
                if (newParser == null) {
                    // Lazily create the parser with double-checked locking
                    synchronized (PixelStateSelector.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                }
                return newParser;
            default:
                throw null;
        }
    }

    public final AvailabilitySelector getCameraAvailabilitySelector() {
        AvailabilitySelector availabilitySelector = this.cameraAvailabilitySelector_;
        return availabilitySelector == null ? AvailabilitySelector.getDefaultInstance() : availabilitySelector;
    }

    public final DeviceTemperatureSelector getDeviceTemperatureSelector() {
        DeviceTemperatureSelector deviceTemperatureSelector = this.deviceTemperatureSelector_;
        return deviceTemperatureSelector == null ? DeviceTemperatureSelector.getDefaultInstance() : deviceTemperatureSelector;
    }

    public final ThermalManagerSelector getThermalManagerSelector() {
        ThermalManagerSelector thermalManagerSelector = this.thermalManagerSelector_;
        return thermalManagerSelector == null ? ThermalManagerSelector.getDefaultInstance() : thermalManagerSelector;
    }

    public final ThermalStatusSelector getThermalStatusSelector() {
        ThermalStatusSelector thermalStatusSelector = this.thermalStatusSelector_;
        if (thermalStatusSelector == null) {
            return ThermalStatusSelector.getDefaultInstance();
        }
        return thermalStatusSelector;
    }

    public final boolean hasCameraAvailabilitySelector() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasDeviceTemperatureSelector() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasThermalManagerSelector() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasThermalStatusSelector() {
        return (this.bitField0_ & 2) != 0;
    }
}
