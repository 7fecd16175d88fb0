package android.hardware.input.impulse;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

public final class KeyGestureListenerFilter extends GeneratedMessageLite {
    public static final int ALLOWED_KEY_GESTURE_EVENTS_FIELD_NUMBER = 1;
    private static final KeyGestureListenerFilter DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList allowedKeyGestureEvents_ = ProtobufArrayList.EMPTY_LIST;

    public static KeyGestureListenerFilter$Builder newBuilder() {
        return (KeyGestureListenerFilter$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyGestureListenerFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addAllowedKeyGestureEvents(KeyGestureImpulseEvent value) {
        com.google.protobuf.Internal.ProtobufList allowedEvents = this.allowedKeyGestureEvents_;
        if (!((AbstractProtobufList) allowedEvents).isMutable) {
            int size = allowedEvents.size();
            this.allowedKeyGestureEvents_ = allowedEvents.mutableCopyWithCapacity(size << 1);
        }
        this.allowedKeyGestureEvents_.add(value);
    }

    public final void addAllAllowedKeyGestureEvents(Iterable values) {
        com.google.protobuf.Internal.ProtobufList allowedEvents = this.allowedKeyGestureEvents_;
        if (!((AbstractProtobufList) allowedEvents).isMutable) {
            int size = allowedEvents.size();
            this.allowedKeyGestureEvents_ = allowedEvents.mutableCopyWithCapacity(size << 1);
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(values, this.allowedKeyGestureEvents_);
    }

    public final com.google.protobuf.Internal.ProtobufList getAllowedKeyGestureEventsList() {
        return this.allowedKeyGestureEvents_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite lite) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        return new KeyGestureListenerFilter$Builder(DEFAULT_INSTANCE);
                    }
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            throw null;
                        }
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (KeyGestureListenerFilter.class) {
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
                return new KeyGestureListenerFilter();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"allowedKeyGestureEvents_", KeyGestureImpulseEvent.class});
        }
        return (byte) 1;
    }

    static {
        KeyGestureListenerFilter keyGestureListenerFilter = new KeyGestureListenerFilter();
        DEFAULT_INSTANCE = keyGestureListenerFilter;
        GeneratedMessageLite.registerDefaultInstance(KeyGestureListenerFilter.class, keyGestureListenerFilter);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
