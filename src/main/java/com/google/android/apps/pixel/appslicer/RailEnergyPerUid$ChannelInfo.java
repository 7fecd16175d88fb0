package com.google.android.apps.pixel.appslicer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RailEnergyPerUid$ChannelInfo extends GeneratedMessageLite<RailEnergyPerUid$ChannelInfo, RailEnergyPerUid$ChannelInfo$Builder> {
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int RAIL_NAME_FIELD_NUMBER = 3;
    public static final int SUBSYSTEM_NAME_FIELD_NUMBER = 2;
    private static final RailEnergyPerUid$ChannelInfo DEFAULT_INSTANCE = new RailEnergyPerUid$ChannelInfo();
    private int bitField0_;
    private int id_;
    private String subsystemName_ = "";
    private String railName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RailEnergyPerUid$ChannelInfo.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetId(RailEnergyPerUid$ChannelInfo info, int id) {
        info.bitField0_ |= 1;
        info.id_ = id;
    }

    public static void _$$Nest$msetRailName(RailEnergyPerUid$ChannelInfo info, String railName) {
        // Rejects a null value.
        railName.getClass();
        info.bitField0_ |= 4;
        info.railName_ = railName;
    }

    public static void _$$Nest$msetSubsystemName(RailEnergyPerUid$ChannelInfo info, String subsystemName) {
        // Rejects a null value.
        subsystemName.getClass();
        info.bitField0_ |= 2;
        info.subsystemName_ = subsystemName;
    }

    public static RailEnergyPerUid$ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RailEnergyPerUid$ChannelInfo$Builder newBuilder() {
        return (RailEnergyPerUid$ChannelInfo$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return new RailEnergyPerUid$ChannelInfo();
            }
            if (ordinal == 4) {
                return new RailEnergyPerUid$ChannelInfo$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (RailEnergyPerUid$ChannelInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {"bitField0_", "id_", "subsystemName_", "railName_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1004\0\u0002\u1208\u0001\u0003\u1208\u0002", objects);
    }

    public final String getRailName() {
        return this.railName_;
    }

    public final String getSubsystemName() {
        return this.subsystemName_;
    }

    public final boolean hasSubsystemName() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasRailName() {
        return (this.bitField0_ & 4) != 0;
    }
}
