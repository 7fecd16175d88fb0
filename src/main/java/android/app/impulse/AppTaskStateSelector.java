package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AppTaskStateSelector extends GeneratedMessageLite {
    private static final AppTaskStateSelector DEFAULT_INSTANCE = new AppTaskStateSelector();
    private static volatile Parser PARSER = null;

    public AppTaskStateSelector() {
    }

    public static AppTaskStateSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        Parser parser;
        Class<AppTaskStateSelector> lock = AppTaskStateSelector.class;
        // Dispatches on the ordinal of the requested MethodToInvoke.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new AppTaskStateSelector();
            }
            if (ordinal == 4) {
                return new AppTaskStateSelector$Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            Parser current = PARSER;
            if (current == null) {
                synchronized (lock) {
                    parser = PARSER;
                    if (parser == null) {
                        com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = newParser;
                        parser = newParser;
                    }
                }
                return parser;
            }
            return current;
        } else {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AppTaskStateSelector.class, DEFAULT_INSTANCE);
    }
}
