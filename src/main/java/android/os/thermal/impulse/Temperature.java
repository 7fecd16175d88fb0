package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class Temperature extends GeneratedMessageLite<Temperature, Temperature$Builder> {
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 4;
    private static final Temperature DEFAULT_INSTANCE = new Temperature();
    private int bitField0_;
    private int status_;
    private long timestampMs_;
    private int type_;
    private float value_;
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Temperature.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetName(Temperature temperature, String name) {
        name.getClass();
        temperature.bitField0_ |= 1;
        temperature.name_ = name;
    }

    public static void _$$Nest$msetStatus(Temperature temperature, int status) {
        temperature.bitField0_ |= 4;
        temperature.status_ = status;
    }

    public static void _$$Nest$msetTimestampMs(Temperature temperature, long timestampMs) {
        temperature.bitField0_ |= 0x10;
        temperature.timestampMs_ = timestampMs;
    }

    public static void _$$Nest$msetType(Temperature temperature, int type) {
        temperature.bitField0_ |= 2;
        temperature.type_ = type;
    }

    public static void _$$Nest$msetValue(Temperature temperature, float value) {
        temperature.bitField0_ |= 8;
        temperature.value_ = value;
    }

    public static Temperature$Builder newBuilder() {
        return (Temperature$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1001\u0003\u0005\u1002\u0004", new Object[]{"bitField0_", "name_", "type_", "status_", "value_", "timestampMs_"});
            case 3:
                return new Temperature();
            case 4:
                return new Temperature$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Temperature.class) {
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

    public final String getName() {
        return this.name_;
    }

    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    public final int getType() {
        return this.type_;
    }
}
