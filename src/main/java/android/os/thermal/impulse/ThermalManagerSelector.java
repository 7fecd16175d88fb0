package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalManagerSelector extends GeneratedMessageLite<ThermalManagerSelector, ThermalManagerSelector$Builder> {
    public static final int THERMAL_INTERESTED_EVENTS_FIELD_NUMBER = 1;
    private static final ThermalManagerSelector DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList thermalInterestedEvents_;

    public ThermalManagerSelector() {
        this.thermalInterestedEvents_ = emptyProtobufList();
    }

    static {
        ThermalManagerSelector defaultInstance = new ThermalManagerSelector();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalManagerSelector.class, defaultInstance);
    }

    public static ThermalManagerSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke m, Object unused, Object unusedArg) {
        switch (m.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"thermalInterestedEvents_", ThermalInterestedEvent.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new ThermalManagerSelector();
            case 4:
                return new ThermalManagerSelector$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalManagerSelector.class) {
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

    public final com.google.protobuf.Internal.ProtobufList<ThermalInterestedEvent> getThermalInterestedEventsList() {
        return this.thermalInterestedEvents_;
    }
}
