package android.os.thermal.impulse;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalManagerEvent extends GeneratedMessageLite<ThermalManagerEvent, ThermalManagerEvent$Builder> {
    private static volatile Parser PARSER;
    public static final int TEMPERATURES_FIELD_NUMBER = 1;
    private static final ThermalManagerEvent DEFAULT_INSTANCE = new ThermalManagerEvent();
    private com.google.protobuf.Internal.ProtobufList temperatures_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ThermalManagerEvent.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$maddAllTemperatures(ThermalManagerEvent event, Iterable temperatures) {
        com.google.protobuf.Internal.ProtobufList list = event.temperatures_;
        // Replace an immutable list with a mutable copy before adding.
        if (!list.isModifiable()) {
            event.temperatures_ = list.mutableCopyWithCapacity(list.size() * 2);
        }
        AbstractMessageLite.addAll(temperatures, event.temperatures_);
    }

    public static void _$$Nest$maddTemperatures(ThermalManagerEvent event, Temperature temperature) {
        temperature.getClass();
        com.google.protobuf.Internal.ProtobufList list = event.temperatures_;
        if (!list.isModifiable()) {
            event.temperatures_ = list.mutableCopyWithCapacity(list.size() * 2);
        }
        event.temperatures_.add(temperature);
    }

    public static ThermalManagerEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final com.google.protobuf.Internal.ProtobufList<Temperature> getTemperaturesList() {
        return this.temperatures_;
    }

    public static ThermalManagerEvent$Builder newBuilder() {
        return (ThermalManagerEvent$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"temperatures_", Temperature.class});
            case 3:
                return new ThermalManagerEvent();
            case 4:
                return new ThermalManagerEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalManagerEvent.class) {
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
