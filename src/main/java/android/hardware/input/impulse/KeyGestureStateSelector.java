package android.hardware.input.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class KeyGestureStateSelector extends GeneratedMessageLite {
    private static final KeyGestureStateSelector DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public static KeyGestureStateSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return new KeyGestureStateSelector$Builder(DEFAULT_INSTANCE);
                    }
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (KeyGestureStateSelector.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new KeyGestureStateSelector();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
        }
        return (byte) 1;
    }

    static {
        KeyGestureStateSelector keyGestureStateSelector = new KeyGestureStateSelector();
        DEFAULT_INSTANCE = keyGestureStateSelector;
        GeneratedMessageLite.registerDefaultInstance(KeyGestureStateSelector.class, keyGestureStateSelector);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
