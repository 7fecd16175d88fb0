package android.power.thermal.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ThermalStatusSelector extends GeneratedMessageLite<ThermalStatusSelector, ThermalStatusSelector$Builder> {
    private static final ThermalStatusSelector DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;

    public ThermalStatusSelector() {
    }

    static {
        ThermalStatusSelector defaultInstance = new ThermalStatusSelector();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThermalStatusSelector.class, defaultInstance);
    }

    public static ThermalStatusSelector getDefaultInstance() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", (Object[]) null);
            case 3:
                return new ThermalStatusSelector();
            case 4:
                return new ThermalStatusSelector$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ThermalStatusSelector.class) {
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
