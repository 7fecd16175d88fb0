package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.FloatList;
import com.google.protobuf.Parser;

public final class TemperatureEvent extends GeneratedMessageLite<TemperatureEvent, TemperatureEvent$Builder> {
    private static final TemperatureEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TEMPERATURE_FIELD_NUMBER = 1;
    private int temperatureMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.FloatList temperature_ = emptyFloatList();

    static {
        TemperatureEvent temperatureEvent = new TemperatureEvent();
        DEFAULT_INSTANCE = temperatureEvent;
        GeneratedMessageLite.registerDefaultInstance(TemperatureEvent.class, temperatureEvent);
    }

    public static TemperatureEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TemperatureEvent$Builder newBuilder() {
        return (TemperatureEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addAllTemperature$1(Iterable iterable) {
        com.google.protobuf.Internal.FloatList floatList = this.temperature_;
        // The shared empty list is immutable; replace it with a growable copy first.
        if (!floatList.isModifiable()) {
            this.temperature_ = mutableCopy(floatList);
        }
        addAll(iterable, this.temperature_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object lite, Object unusedArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001$", new Object[]{"temperature_"});
            case 3:
                return new TemperatureEvent();
            case 4:
                return new TemperatureEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TemperatureEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final com.google.protobuf.Internal.FloatList getTemperatureList() {
        return this.temperature_;
    }
}
