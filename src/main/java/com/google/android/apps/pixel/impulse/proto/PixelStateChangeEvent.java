package com.google.android.apps.pixel.impulse.proto;

import android.app.activitymanager.impulse.UidImportance;
import android.hardware.camera2.impulse.AvailabilityEvent;
import android.hardware.temperature.impulse.TemperatureEvent;
import android.os.dropboxmanager.impulse.DropBoxEntry;
import android.os.thermal.impulse.ThermalManagerEvent;
import android.os.thermal.impulse.ThermalManagerEvent$Builder;
import android.power.thermal.impulse.ThermalStatusEvent;
import android.power.thermal.impulse.ThermalStatusEvent$Builder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class PixelStateChangeEvent extends GeneratedMessageLite<PixelStateChangeEvent, PixelStateChangeEvent.Builder> {
    public static final int CAMERA_AVAILABILITY_EVENT_FIELD_NUMBER = 4;
    public static final int DROP_BOX_ENTRY_FIELD_NUMBER = 3;
    public static final int LISTENER_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int PIXEL_STATE_SOURCE_FIELD_NUMBER = 8;
    public static final int TEMPERATURE_EVENT_FIELD_NUMBER = 6;
    public static final int THERMAL_MANAGER_EVENT_FIELD_NUMBER = 7;
    public static final int THERMAL_STATUS_EVENT_FIELD_NUMBER = 5;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 9;
    public static final int UID_IMPORTANCE_FIELD_NUMBER = 2;
    private static final PixelStateChangeEvent DEFAULT_INSTANCE = new PixelStateChangeEvent();
    private int bitField0_;
    private AvailabilityEvent cameraAvailabilityEvent_;
    private DropBoxEntry dropBoxEntry_;
    private int pixelStateSource_;
    private TemperatureEvent temperatureEvent_;
    private ThermalManagerEvent thermalManagerEvent_;
    private ThermalStatusEvent thermalStatusEvent_;
    private long timestampMs_;
    private UidImportance uidImportance_;
    private String listenerName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PixelStateChangeEvent.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetCameraAvailabilityEvent(PixelStateChangeEvent event, AvailabilityEvent value) {
        event.cameraAvailabilityEvent_ = value;
        event.bitField0_ |= 8;
    }

    public static void _$$Nest$msetDropBoxEntry(PixelStateChangeEvent event, DropBoxEntry value) {
        event.dropBoxEntry_ = value;
        event.bitField0_ |= 4;
    }

    public static void _$$Nest$msetListenerName(PixelStateChangeEvent event, String value) {
        value.getClass();
        event.bitField0_ |= 1;
        event.listenerName_ = value;
    }

    public static void _$$Nest$msetPixelStateSource(PixelStateChangeEvent event, PixelStateSource source) {
        event.pixelStateSource_ = source.getNumber();
        event.bitField0_ |= 128;
    }

    public static void _$$Nest$msetTemperatureEvent(PixelStateChangeEvent event, TemperatureEvent value) {
        event.temperatureEvent_ = value;
        event.bitField0_ |= 32;
    }

    public static void _$$Nest$msetThermalManagerEvent(PixelStateChangeEvent event, ThermalManagerEvent value) {
        event.thermalManagerEvent_ = value;
        event.bitField0_ |= 64;
    }

    public static void _$$Nest$msetThermalStatusEvent(PixelStateChangeEvent event, ThermalStatusEvent value) {
        event.thermalStatusEvent_ = value;
        event.bitField0_ |= 16;
    }

    public static void _$$Nest$msetTimestampMs(PixelStateChangeEvent event, long value) {
        event.bitField0_ |= 256;
        event.timestampMs_ = value;
    }

    public static void _$$Nest$msetUidImportance(PixelStateChangeEvent event, UidImportance value) {
        event.uidImportance_ = value;
        event.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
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
                // Field names and schema for the lite runtime's reflective message info
                Object[] objArr = {"bitField0_", "listenerName_", "uidImportance_", "dropBoxEntry_",
                        "cameraAvailabilityEvent_", "thermalStatusEvent_", "temperatureEvent_",
                        "thermalManagerEvent_", "pixelStateSource_",
                        PixelStateSource$PixelStateSourceVerifier.INSTANCE, "timestampMs_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\0\u0001\u0001\t\t\0\0\0\u0001\u1008\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u180c\u0007\t\u1002\b", objArr);
            case 3:
                return new PixelStateChangeEvent();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PixelStateChangeEvent.class) {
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

    public final String getListenerName() {
        return this.listenerName_;
    }

    public final PixelStateSource getPixelStateSource() {
        for (PixelStateSource source : PixelStateSource.values()) {
            if (source.getNumber() == this.pixelStateSource_) {
                return source;
            }
        }
        return PixelStateSource.PIXEL_STATE_SOURCE_UNKNOWN;
    }

    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    public final DropBoxEntry getDropBoxEntry() {
        return this.dropBoxEntry_ == null ? DropBoxEntry.getDefaultInstance() : this.dropBoxEntry_;
    }

    public final AvailabilityEvent getCameraAvailabilityEvent() {
        return this.cameraAvailabilityEvent_ == null ? AvailabilityEvent.getDefaultInstance() : this.cameraAvailabilityEvent_;
    }

    public final TemperatureEvent getTemperatureEvent() {
        return this.temperatureEvent_ == null ? TemperatureEvent.getDefaultInstance() : this.temperatureEvent_;
    }

    public final ThermalManagerEvent getThermalManagerEvent() {
        return this.thermalManagerEvent_ == null ? ThermalManagerEvent.getDefaultInstance() : this.thermalManagerEvent_;
    }

    public final ThermalStatusEvent getThermalStatusEvent() {
        return this.thermalStatusEvent_ == null ? ThermalStatusEvent.getDefaultInstance() : this.thermalStatusEvent_;
    }

    public final UidImportance getUidImportance() {
        return this.uidImportance_ == null ? UidImportance.getDefaultInstance() : this.uidImportance_;
    }

    public final boolean hasTemperatureEvent() {
        return (this.bitField0_ & 32) != 0;
    }

    public final boolean hasThermalManagerEvent() {
        return (this.bitField0_ & 64) != 0;
    }

    /**
     * Built in PixelStateChangeEvent.dynamicMethod, which newBuilder reaches through createBuilder.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PixelStateChangeEvent, Builder> {
        public Builder(PixelStateChangeEvent DEFAULT_INSTANCE) {
            super(DEFAULT_INSTANCE);
        }

        public String getListenerName() {
            return instance.getListenerName();
        }

        public Builder setListenerName(String value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetListenerName(instance, value);
            return this;
        }

        public PixelStateSource getPixelStateSource() {
            return instance.getPixelStateSource();
        }

        public Builder setPixelStateSource(PixelStateSource value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetPixelStateSource(instance, value);
            return this;
        }

        public long getTimestampMs() {
            return instance.getTimestampMs();
        }

        public Builder setTimestampMs(long value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetTimestampMs(instance, value);
            return this;
        }

        public DropBoxEntry getDropBoxEntry() {
            return instance.getDropBoxEntry();
        }

        public Builder setDropBoxEntry(DropBoxEntry value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetDropBoxEntry(instance, value);
            return this;
        }

        public UidImportance getUidImportance() {
            return instance.getUidImportance();
        }

        public Builder setUidImportance(UidImportance value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetUidImportance(instance, value);
            return this;
        }

        public Builder setCameraAvailabilityEvent(AvailabilityEvent value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetCameraAvailabilityEvent(instance, value);
            return this;
        }

        public Builder setThermalStatusEvent(ThermalStatusEvent value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetThermalStatusEvent(instance, value);
            return this;
        }

        public Builder setThermalStatusEvent(ThermalStatusEvent$Builder builderForValue) {
            return setThermalStatusEvent(builderForValue.build());
        }

        public boolean hasTemperatureEvent() {
            return instance.hasTemperatureEvent();
        }

        public Builder setTemperatureEvent(TemperatureEvent value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetTemperatureEvent(instance, value);
            return this;
        }

        public boolean hasThermalManagerEvent() {
            return instance.hasThermalManagerEvent();
        }

        public Builder setThermalManagerEvent(ThermalManagerEvent value) {
            copyOnWrite();
            PixelStateChangeEvent._$$Nest$msetThermalManagerEvent(instance, value);
            return this;
        }

        public Builder setThermalManagerEvent(ThermalManagerEvent$Builder builderForValue) {
            return setThermalManagerEvent(builderForValue.build());
        }
    }
}
