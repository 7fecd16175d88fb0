package com.google.android.apps.pixel.impulse.proto;

import android.app.activitymanager.impulse.AmOnUidImportanceListenerFilter;
import android.hardware.camera2.impulse.AvailabilityCallbackFilter;
import android.hardware.temperature.impulse.DeviceTemperatureFilter;
import android.os.dropboxmanager.impulse.DropBoxBroadcastReceiverFilter;
import android.os.thermal.impulse.ThermalManagerFilter;
import android.power.thermal.impulse.ThermalStatusFilter;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PixelStateListenerConfig extends GeneratedMessageLite<PixelStateListenerConfig, PixelStateListenerConfig$Builder> {
    public static final int AM_ON_UID_IMPORTANCE_LISTENER_FILTER_FIELD_NUMBER = 1;
    public static final int CAMERA_AVAILABILITY_CALLBACK_FILTER_FIELD_NUMBER = 3;
    public static final int DEVICE_TEMPERATURE_FILTER_FIELD_NUMBER = 4;
    public static final int DROP_BOX_BROADCAST_RECEIVER_FILTER_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int THERMAL_MANAGER_FILTER_FIELD_NUMBER = 6;
    public static final int THERMAL_STATUS_FILTER_FIELD_NUMBER = 5;
    private static final PixelStateListenerConfig DEFAULT_INSTANCE = new PixelStateListenerConfig();
    private AmOnUidImportanceListenerFilter amOnUidImportanceListenerFilter_;
    private int bitField0_;
    private AvailabilityCallbackFilter cameraAvailabilityCallbackFilter_;
    private DeviceTemperatureFilter deviceTemperatureFilter_;
    private DropBoxBroadcastReceiverFilter dropBoxBroadcastReceiverFilter_;
    private ThermalManagerFilter thermalManagerFilter_;
    private ThermalStatusFilter thermalStatusFilter_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PixelStateListenerConfig.class, DEFAULT_INSTANCE);
    }

    public static PixelStateListenerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object instance, Object unusedArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005", new Object[]{"bitField0_", "amOnUidImportanceListenerFilter_", "dropBoxBroadcastReceiverFilter_", "cameraAvailabilityCallbackFilter_", "deviceTemperatureFilter_", "thermalStatusFilter_", "thermalManagerFilter_"});
            case 3:
                return new PixelStateListenerConfig();
            case 4:
                return new PixelStateListenerConfig$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PixelStateListenerConfig.class) {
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

    public final AmOnUidImportanceListenerFilter getAmOnUidImportanceListenerFilter() {
        AmOnUidImportanceListenerFilter amOnUidImportanceListenerFilter = this.amOnUidImportanceListenerFilter_;
        return amOnUidImportanceListenerFilter == null ? AmOnUidImportanceListenerFilter.getDefaultInstance() : amOnUidImportanceListenerFilter;
    }

    public final AvailabilityCallbackFilter getCameraAvailabilityCallbackFilter() {
        AvailabilityCallbackFilter availabilityCallbackFilter = this.cameraAvailabilityCallbackFilter_;
        return availabilityCallbackFilter == null ? AvailabilityCallbackFilter.getDefaultInstance() : availabilityCallbackFilter;
    }

    public final DeviceTemperatureFilter getDeviceTemperatureFilter() {
        DeviceTemperatureFilter deviceTemperatureFilter = this.deviceTemperatureFilter_;
        return deviceTemperatureFilter == null ? DeviceTemperatureFilter.getDefaultInstance() : deviceTemperatureFilter;
    }

    public final DropBoxBroadcastReceiverFilter getDropBoxBroadcastReceiverFilter() {
        DropBoxBroadcastReceiverFilter dropBoxBroadcastReceiverFilter = this.dropBoxBroadcastReceiverFilter_;
        return dropBoxBroadcastReceiverFilter == null ? DropBoxBroadcastReceiverFilter.getDefaultInstance() : dropBoxBroadcastReceiverFilter;
    }

    public final ThermalManagerFilter getThermalManagerFilter() {
        ThermalManagerFilter thermalManagerFilter = this.thermalManagerFilter_;
        return thermalManagerFilter == null ? ThermalManagerFilter.getDefaultInstance() : thermalManagerFilter;
    }

    public final ThermalStatusFilter getThermalStatusFilter() {
        ThermalStatusFilter thermalStatusFilter = this.thermalStatusFilter_;
        return thermalStatusFilter == null ? ThermalStatusFilter.getDefaultInstance() : thermalStatusFilter;
    }

    public final boolean hasAmOnUidImportanceListenerFilter() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasCameraAvailabilityCallbackFilter() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasDeviceTemperatureFilter() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasDropBoxBroadcastReceiverFilter() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasThermalManagerFilter() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasThermalStatusFilter() {
        return (this.bitField0_ & 16) != 0;
    }
}
