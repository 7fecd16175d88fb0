package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WirelessChargerDockPresent
        extends GeneratedMessageLite<WirelessChargerDockPresent, WirelessChargerDockPresent$Builder> {
    public static final int DOCKED_FIELD_NUMBER = 1;
    public static final int ID_FIELD_NUMBER = 3;
    private static final WirelessChargerDockPresent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int PTMC_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 2;
    private boolean docked_;
    private int id_;
    private int ptmc_;
    private int type_;

    static {
        WirelessChargerDockPresent defaultInstance = new WirelessChargerDockPresent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WirelessChargerDockPresent.class, defaultInstance);
    }

    public static void _$$Nest$msetDocked(WirelessChargerDockPresent present, boolean docked) {
        present.docked_ = docked;
    }

    public static void _$$Nest$msetId(WirelessChargerDockPresent present, int id) {
        present.id_ = id;
    }

    public static void _$$Nest$msetPtmc(WirelessChargerDockPresent present, int ptmc) {
        present.ptmc_ = ptmc;
    }

    public static void _$$Nest$msetType(WirelessChargerDockPresent present, WirelessChargerDockType type) {
        present.type_ = type.getNumber();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        // Dispatched on the ordinal of the requested step
        switch (method.ordinal()) {
            case 3:
                return new WirelessChargerDockPresent();
            case 4:
                return new WirelessChargerDockPresent$Builder(DEFAULT_INSTANCE);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\f\u0003\u0004\u0004\u0004",
                        new Object[]{"docked_", "type_", "id_", "ptmc_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (WirelessChargerDockPresent.class) {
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

    public static WirelessChargerDockPresent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WirelessChargerDockPresent$Builder newBuilder() {
        return (WirelessChargerDockPresent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
