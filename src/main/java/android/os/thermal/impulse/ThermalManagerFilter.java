package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalManagerFilter extends GeneratedMessageLite<ThermalManagerFilter, ThermalManagerFilter$Builder> {
    private static volatile Parser PARSER;
    public static final int THERMAL_INTERESTED_EVENTS_FIELD_NUMBER = 1;
    private static final ThermalManagerFilter DEFAULT_INSTANCE = new ThermalManagerFilter();
    private com.google.protobuf.Internal.ProtobufList thermalInterestedEvents_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ThermalManagerFilter.class, DEFAULT_INSTANCE);
    }

    public static ThermalManagerFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object other, Object unusedArg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"thermalInterestedEvents_", ThermalInterestedEvent.class});
            case 3:
                return new ThermalManagerFilter();
            case 4:
                return new ThermalManagerFilter$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalManagerFilter.class) {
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
