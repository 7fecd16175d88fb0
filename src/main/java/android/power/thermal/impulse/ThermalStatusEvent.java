package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ThermalStatusEvent extends GeneratedMessageLite<ThermalStatusEvent, ThermalStatusEvent$Builder> {
    private static final ThermalStatusEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int THERMAL_STATUS_FIELD_NUMBER = 1;
    private int bitField0_;
    private int thermalStatus_;

    public ThermalStatusEvent() {
    }

    static {
        ThermalStatusEvent defaultInstance = new ThermalStatusEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalStatusEvent.class, defaultInstance);
    }

    public static void _$$Nest$msetThermalStatus(ThermalStatusEvent event, int thermalStatus) {
        event.bitField0_ |= 1;
        event.thermalStatus_ = thermalStatus;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getThermalStatus() {
        return this.thermalStatus_;
    }

    public static ThermalStatusEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ThermalStatusEvent$Builder newBuilder() {
        return (ThermalStatusEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object unused, Object unusedArg) {
        switch (m.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "thermalStatus_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", objects);
            case 3:
                return new ThermalStatusEvent();
            case 4:
                return new ThermalStatusEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalStatusEvent.class) {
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
}
