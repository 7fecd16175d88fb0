package android.content.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ContentObserverStateSelector extends GeneratedMessageLite {
    private static final ContentObserverStateSelector DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        ContentObserverStateSelector contentObserverStateSelector = new ContentObserverStateSelector();
        DEFAULT_INSTANCE = contentObserverStateSelector;
        GeneratedMessageLite.registerDefaultInstance(ContentObserverStateSelector.class, contentObserverStateSelector);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case 3:
                return new ContentObserverStateSelector();
            case 4:
                return new ContentObserverStateSelector$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentObserverStateSelector.class) {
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

    public static ContentObserverStateSelector getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
