package android.content.impulse;

import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;

import java.util.Objects;

public final class ContentObserverListenerFilter extends GeneratedMessageLite {
    private static final ContentObserverListenerFilter DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int URIS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList uris_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ContentObserverListenerFilter contentObserverListenerFilter = new ContentObserverListenerFilter();
        DEFAULT_INSTANCE = contentObserverListenerFilter;
        GeneratedMessageLite.registerDefaultInstance(ContentObserverListenerFilter.class, contentObserverListenerFilter);
    }

    public final void addAllUris(Iterable iterable) {
        com.google.protobuf.Internal.ProtobufList list = this.uris_;
        if (!((AbstractProtobufList) list).isMutable) {
            int size = list.size();
            this.uris_ = list.mutableCopyWithCapacity(size + size);
        }
        com.google.protobuf.GeneratedMessageLite.Builder.addAll(iterable, this.uris_);
    }

    public final void addUris$1(String str) {
        Objects.requireNonNull(str);
        com.google.protobuf.Internal.ProtobufList list = this.uris_;
        if (!((AbstractProtobufList) list).isMutable) {
            int size = list.size();
            this.uris_ = list.mutableCopyWithCapacity(size + size);
        }
        this.uris_.add(str);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, GeneratedMessageLite message) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001a", new Object[]{"uris_"});
            case 3:
                return new ContentObserverListenerFilter();
            case 4:
                return new ContentObserverListenerFilter$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentObserverListenerFilter.class) {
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

    public final com.google.protobuf.Internal.ProtobufList getUrisList() {
        return this.uris_;
    }

    public static ContentObserverListenerFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContentObserverListenerFilter$Builder newBuilder() {
        return (ContentObserverListenerFilter$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
