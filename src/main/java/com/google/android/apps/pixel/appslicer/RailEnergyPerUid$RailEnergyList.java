package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class RailEnergyPerUid$RailEnergyList extends GeneratedMessageLite<RailEnergyPerUid$RailEnergyList, RailEnergyPerUid$RailEnergyList$Builder> {
    public static final int ENERGY_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private static final RailEnergyPerUid$RailEnergyList DEFAULT_INSTANCE = new RailEnergyPerUid$RailEnergyList();
    private com.google.protobuf.Internal.ProtobufList energy_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(RailEnergyPerUid$RailEnergyList.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$maddEnergy(RailEnergyPerUid$RailEnergyList list, RailEnergyPerUid$RailEnergy energy) {
        com.google.protobuf.Internal.ProtobufList energyList = list.energy_;
        // Copy the list before the first change if it is still immutable.
        if (!energyList.isModifiable()) {
            list.energy_ = energyList.mutableCopyWithCapacity(energyList.size() * 2);
        }
        list.energy_.add(energy);
    }

    public static RailEnergyPerUid$RailEnergyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RailEnergyPerUid$RailEnergyList$Builder newBuilder() {
        return (RailEnergyPerUid$RailEnergyList$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return new RailEnergyPerUid$RailEnergyList();
            }
            if (ordinal == 4) {
                return new RailEnergyPerUid$RailEnergyList$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (RailEnergyPerUid$RailEnergyList.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {"energy_", RailEnergyPerUid$RailEnergy.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
    }

    public final int getEnergyCount() {
        return this.energy_.size();
    }

    public final com.google.protobuf.Internal.ProtobufList getEnergyList() {
        return this.energy_;
    }
}
