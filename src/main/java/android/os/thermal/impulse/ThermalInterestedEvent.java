package android.os.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class ThermalInterestedEvent extends GeneratedMessageLite<ThermalInterestedEvent, ThermalInterestedEvent$Builder> {
    public static final int NAMES_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final ThermalInterestedEvent DEFAULT_INSTANCE = new ThermalInterestedEvent();
    private int bitField0_;
    private int type_;
    private com.google.protobuf.Internal.ProtobufList names_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ThermalInterestedEvent.class, DEFAULT_INSTANCE);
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u001a", new Object[]{"bitField0_", "type_", "names_"});
            case 3:
                return new ThermalInterestedEvent();
            case 4:
                return new ThermalInterestedEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalInterestedEvent.class) {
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

    public final com.google.protobuf.Internal.ProtobufList<String> getNamesList() {
        return this.names_;
    }

    public final int getType() {
        return this.type_;
    }
}
