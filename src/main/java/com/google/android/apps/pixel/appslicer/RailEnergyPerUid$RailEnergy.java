package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RailEnergyPerUid$RailEnergy extends GeneratedMessageLite<RailEnergyPerUid$RailEnergy, RailEnergyPerUid$RailEnergy$Builder> {
    public static final int ENERGY_MICROWATT_SECS_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MEASUREMENT_TIME_DURATION_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    private static final RailEnergyPerUid$RailEnergy DEFAULT_INSTANCE = new RailEnergyPerUid$RailEnergy();
    private int bitField0_;
    private long energyMicrowattSecs_;
    private int id_;
    private long measurementTimeDuration_;

    static {
        GeneratedMessageLite.registerDefaultInstance(RailEnergyPerUid$RailEnergy.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetEnergyMicrowattSecs(RailEnergyPerUid$RailEnergy energy, long energyMicrowattSecs) {
        energy.bitField0_ |= 4;
        energy.energyMicrowattSecs_ = energyMicrowattSecs;
    }

    public static void _$$Nest$msetId(RailEnergyPerUid$RailEnergy energy, int id) {
        energy.bitField0_ |= 1;
        energy.id_ = id;
    }

    public static void _$$Nest$msetMeasurementTimeDuration(RailEnergyPerUid$RailEnergy energy, long measurementTimeDuration) {
        energy.bitField0_ |= 2;
        energy.measurementTimeDuration_ = measurementTimeDuration;
    }

    public static RailEnergyPerUid$RailEnergy$Builder newBuilder() {
        return (RailEnergyPerUid$RailEnergy$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new RailEnergyPerUid$RailEnergy();
            }
            if (ordinal == 4) {
                return new RailEnergyPerUid$RailEnergy$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (RailEnergyPerUid$RailEnergy.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {"bitField0_", "id_", "measurementTimeDuration_", "energyMicrowattSecs_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1004\0\u0002\u1002\u0001\u0003\u1002\u0002", objects);
    }

    public final long getEnergyMicrowattSecs() {
        return this.energyMicrowattSecs_;
    }

    public final int getId() {
        return this.id_;
    }

    public final long getMeasurementTimeDuration() {
        return this.measurementTimeDuration_;
    }
}
