package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Parser;

public final class ThermalStatusFilter extends GeneratedMessageLite<ThermalStatusFilter, ThermalStatusFilter$Builder> {
    public static final int ALL_THERMAL_STATUSES_FIELD_NUMBER = 2;
    private static final ThermalStatusFilter DEFAULT_INSTANCE;
    public static final int INTERESTED_THERMAL_STATUSES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private boolean allThermalStatuses_;
    private int bitField0_;
    private int interestedThermalStatusesMemoizedSerializedSize;
    private com.google.protobuf.Internal.IntList interestedThermalStatuses_;

    public ThermalStatusFilter() {
        this.interestedThermalStatusesMemoizedSerializedSize = -1;
        this.interestedThermalStatuses_ = emptyIntList();
    }

    static {
        ThermalStatusFilter defaultInstance = new ThermalStatusFilter();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalStatusFilter.class, defaultInstance);
    }

    public static ThermalStatusFilter getDefaultInstance() {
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
                Object[] objects = {"bitField0_", "interestedThermalStatuses_", "allThermalStatuses_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001'\u0002\u1007\u0000", objects);
            case 3:
                return new ThermalStatusFilter();
            case 4:
                return new ThermalStatusFilter$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalStatusFilter.class) {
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

    public final boolean getAllThermalStatuses() {
        return this.allThermalStatuses_;
    }

    public final com.google.protobuf.Internal.IntList getInterestedThermalStatusesList() {
        return this.interestedThermalStatuses_;
    }
}
