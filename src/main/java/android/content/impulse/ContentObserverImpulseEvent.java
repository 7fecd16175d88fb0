package android.content.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ContentObserverImpulseEvent extends GeneratedMessageLite {
    public static final int CHANGED_URI_FIELD_NUMBER = 2;
    private static final ContentObserverImpulseEvent DEFAULT_INSTANCE = new ContentObserverImpulseEvent();
    private static volatile Parser PARSER;
    public static final int OBSERVING_URI_PREFIX_FIELD_NUMBER = 1;
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    private String changedUri_;
    private String observingUriPrefix_;

    public ContentObserverImpulseEvent() {
        this.observingUriPrefix_ = "";
        this.changedUri_ = "";
    }

    public static ContentObserverImpulseEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContentObserverImpulseEvent$Builder newBuilder() {
        return (ContentObserverImpulseEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /* Dispatches the protobuf-lite runtime operations by their ordinal. */
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite arg) {
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2: {
                Object[] objects = {"bitField0_", "observingUriPrefix_", "changedUri_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0001\u0001\u1008\0\u0002\u1508\u0001", objects);
            }
            case 3:
                return new ContentObserverImpulseEvent();
            case 4:
                return new ContentObserverImpulseEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentObserverImpulseEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final String getChangedUri() {
        return this.changedUri_;
    }

    public final String getObservingUriPrefix() {
        return this.observingUriPrefix_;
    }

    public final void setChangedUri(String changedUri) {
        changedUri.getClass();
        this.bitField0_ |= 2;
        this.changedUri_ = changedUri;
    }

    public final void setObservingUriPrefix(String observingUriPrefix) {
        observingUriPrefix.getClass();
        this.bitField0_ |= 1;
        this.observingUriPrefix_ = observingUriPrefix;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ContentObserverImpulseEvent.class, DEFAULT_INSTANCE);
    }
}
