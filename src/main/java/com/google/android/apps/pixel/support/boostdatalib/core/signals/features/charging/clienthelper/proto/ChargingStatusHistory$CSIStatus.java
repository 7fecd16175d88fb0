package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ChargingStatusHistory$CSIStatus
        extends GeneratedMessageLite<ChargingStatusHistory$CSIStatus, ChargingStatusHistory$CSIStatus$Builder> {
    public static final int CSI_STATUS_ADAPTER_AUTH_FIELD_NUMBER = 6;
    public static final int CSI_STATUS_ADAPTER_POWER_FIELD_NUMBER = 7;
    public static final int CSI_STATUS_ADAPTER_QUALITY_FIELD_NUMBER = 8;
    public static final int CSI_STATUS_CHARGING_FIELD_NUMBER = 14;
    public static final int CSI_STATUS_DEFENDER_DOCK_FIELD_NUMBER = 12;
    public static final int CSI_STATUS_DEFENDER_DWELL_FIELD_NUMBER = 10;
    public static final int CSI_STATUS_DEFENDER_TEMP_FIELD_NUMBER = 9;
    public static final int CSI_STATUS_DEFENDER_TRICKLE_FIELD_NUMBER = 11;
    public static final int CSI_STATUS_HEALTH_COLD_FIELD_NUMBER = 2;
    public static final int CSI_STATUS_HEALTH_HOT_FIELD_NUMBER = 3;
    public static final int CSI_STATUS_NOT_CHARGING_FIELD_NUMBER = 13;
    public static final int CSI_STATUS_SYSTEM_LOAD_FIELD_NUMBER = 5;
    public static final int CSI_STATUS_SYSTEM_THERMALS_FIELD_NUMBER = 4;
    public static final int CSI_STATUS_UNKNOWN_FIELD_NUMBER = 1;
    private static final ChargingStatusHistory$CSIStatus DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean csiStatusAdapterAuth_;
    private boolean csiStatusAdapterPower_;
    private boolean csiStatusAdapterQuality_;
    private boolean csiStatusCharging_;
    private boolean csiStatusDefenderDock_;
    private boolean csiStatusDefenderDwell_;
    private boolean csiStatusDefenderTemp_;
    private boolean csiStatusDefenderTrickle_;
    private boolean csiStatusHealthCold_;
    private boolean csiStatusHealthHot_;
    private boolean csiStatusNotCharging_;
    private boolean csiStatusSystemLoad_;
    private boolean csiStatusSystemThermals_;
    private boolean csiStatusUnknown_;

    static {
        ChargingStatusHistory$CSIStatus defaultInstance = new ChargingStatusHistory$CSIStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChargingStatusHistory$CSIStatus.class, defaultInstance);
    }

    public static void _$$Nest$msetCsiStatusAdapterAuth(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusAdapterAuth) {
        status.csiStatusAdapterAuth_ = csiStatusAdapterAuth;
    }

    public static void _$$Nest$msetCsiStatusAdapterPower(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusAdapterPower) {
        status.csiStatusAdapterPower_ = csiStatusAdapterPower;
    }

    public static void _$$Nest$msetCsiStatusAdapterQuality(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusAdapterQuality) {
        status.csiStatusAdapterQuality_ = csiStatusAdapterQuality;
    }

    public static void _$$Nest$msetCsiStatusCharging(ChargingStatusHistory$CSIStatus status, boolean csiStatusCharging) {
        status.csiStatusCharging_ = csiStatusCharging;
    }

    public static void _$$Nest$msetCsiStatusDefenderDock(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusDefenderDock) {
        status.csiStatusDefenderDock_ = csiStatusDefenderDock;
    }

    public static void _$$Nest$msetCsiStatusDefenderDwell(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusDefenderDwell) {
        status.csiStatusDefenderDwell_ = csiStatusDefenderDwell;
    }

    public static void _$$Nest$msetCsiStatusDefenderTemp(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusDefenderTemp) {
        status.csiStatusDefenderTemp_ = csiStatusDefenderTemp;
    }

    public static void _$$Nest$msetCsiStatusDefenderTrickle(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusDefenderTrickle) {
        status.csiStatusDefenderTrickle_ = csiStatusDefenderTrickle;
    }

    public static void _$$Nest$msetCsiStatusHealthCold(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusHealthCold) {
        status.csiStatusHealthCold_ = csiStatusHealthCold;
    }

    public static void _$$Nest$msetCsiStatusHealthHot(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusHealthHot) {
        status.csiStatusHealthHot_ = csiStatusHealthHot;
    }

    public static void _$$Nest$msetCsiStatusNotCharging(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusNotCharging) {
        status.csiStatusNotCharging_ = csiStatusNotCharging;
    }

    public static void _$$Nest$msetCsiStatusSystemLoad(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusSystemLoad) {
        status.csiStatusSystemLoad_ = csiStatusSystemLoad;
    }

    public static void _$$Nest$msetCsiStatusSystemThermals(ChargingStatusHistory$CSIStatus status,
            boolean csiStatusSystemThermals) {
        status.csiStatusSystemThermals_ = csiStatusSystemThermals;
    }

    public static void _$$Nest$msetCsiStatusUnknown(ChargingStatusHistory$CSIStatus status, boolean csiStatusUnknown) {
        status.csiStatusUnknown_ = csiStatusUnknown;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        // Dispatched on the ordinal of the requested step
        switch (method.ordinal()) {
            case 3:
                return new ChargingStatusHistory$CSIStatus();
            case 4:
                return new ChargingStatusHistory$CSIStatus$Builder(DEFAULT_INSTANCE);
            case 2:
                Object[] objects = new Object[14];
                objects[0] = "csiStatusUnknown_";
                objects[1] = "csiStatusHealthCold_";
                objects[2] = "csiStatusHealthHot_";
                objects[3] = "csiStatusSystemThermals_";
                objects[4] = "csiStatusSystemLoad_";
                objects[5] = "csiStatusAdapterAuth_";
                objects[6] = "csiStatusAdapterPower_";
                objects[7] = "csiStatusAdapterQuality_";
                objects[8] = "csiStatusDefenderTemp_";
                objects[9] = "csiStatusDefenderDwell_";
                objects[10] = "csiStatusDefenderTrickle_";
                objects[11] = "csiStatusDefenderDock_";
                objects[12] = "csiStatusNotCharging_";
                objects[13] = "csiStatusCharging_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u000e\u0000\u0000\u0001\u000e\u000e\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007\u000e\u0007",
                        objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingStatusHistory$CSIStatus.class) {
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

    public static ChargingStatusHistory$CSIStatus$Builder newBuilder() {
        return (ChargingStatusHistory$CSIStatus$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
