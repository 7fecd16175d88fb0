package android.hardware.temperature.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class TemperatureRange extends GeneratedMessageLite<TemperatureRange, TemperatureRange$Builder> {
    private static final TemperatureRange DEFAULT_INSTANCE;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int LOWER_BOUND_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int UPPER_BOUND_FIELD_NUMBER = 3;
    private int bitField0_;
    private int index_;
    private float lowerBound_;
    private float upperBound_;

    static {
        TemperatureRange temperatureRange = new TemperatureRange();
        DEFAULT_INSTANCE = temperatureRange;
        GeneratedMessageLite.registerDefaultInstance(TemperatureRange.class, temperatureRange);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1004\0\u0002\u1001\u0001\u0003\u1001\u0002", new Object[]{"bitField0_", "index_", "lowerBound_", "upperBound_"});
            case 3:
                return new TemperatureRange();
            case 4:
                return new TemperatureRange$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TemperatureRange.class) {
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

    public final int getIndex() {
        return this.index_;
    }

    public final float getLowerBound() {
        return this.lowerBound_;
    }

    public final float getUpperBound() {
        return this.upperBound_;
    }
}
