package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class WirelessChargerPowerInfo extends GeneratedMessageLite<WirelessChargerPowerInfo, WirelessChargerPowerInfo$Builder> {
    private static final WirelessChargerPowerInfo DEFAULT_INSTANCE;
    public static final int MAXIMUM_FIELD_NUMBER = 1;
    public static final int NEGOTIATED_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int PTX_LIMIT_REASON_FIELD_NUMBER = 3;
    private int maximum_;
    private int negotiated_;
    private int ptxLimitReason_;
    
    static {
        final WirelessChargerPowerInfo powerInfo = new WirelessChargerPowerInfo();
        DEFAULT_INSTANCE = powerInfo;
        registerDefaultInstance(WirelessChargerPowerInfo.class, powerInfo);
    }
    
    public static WirelessChargerPowerInfo getDefaultInstance() {
        return WirelessChargerPowerInfo.DEFAULT_INSTANCE;
    }
    
    public static WirelessChargerPowerInfo$Builder newBuilder() {
        return (WirelessChargerPowerInfo$Builder)WirelessChargerPowerInfo.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static Parser parser() {
        return WirelessChargerPowerInfo.DEFAULT_INSTANCE.getParserForType();
    }
    
    // Answers the protobuf runtime's requests, selected by the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default: {
                throw null;
            }
            case 6: {
                final Parser parser = WirelessChargerPowerInfo.PARSER;
                if (parser == null) {
                    synchronized (WirelessChargerPowerInfo.class) {
                        Parser lockedParser = WirelessChargerPowerInfo.PARSER;
                        if (lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(WirelessChargerPowerInfo.DEFAULT_INSTANCE);
                            WirelessChargerPowerInfo.PARSER = lockedParser;
                        }
                        return lockedParser;
                    }
                }
                return parser;
            }
            case 5: {
                return WirelessChargerPowerInfo.DEFAULT_INSTANCE;
            }
            case 4: {
                return new WirelessChargerPowerInfo$Builder(WirelessChargerPowerInfo.DEFAULT_INSTANCE);
            }
            case 3: {
                return new WirelessChargerPowerInfo();
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(WirelessChargerPowerInfo.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\f", new Object[] { "maximum_", "negotiated_", "ptxLimitReason_" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final void setMaximum(final int maximum_) {
        this.maximum_ = maximum_;
    }
    
    public final void setNegotiated(final int negotiated_) {
        this.negotiated_ = negotiated_;
    }
    
    public final void setPtxLimitReason(final WirelessChargerPtxLimitReason wirelessChargerPtxLimitReason) {
        this.ptxLimitReason_ = wirelessChargerPtxLimitReason.getNumber();
    }
}
