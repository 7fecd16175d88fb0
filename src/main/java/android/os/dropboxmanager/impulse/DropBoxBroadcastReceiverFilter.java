package android.os.dropboxmanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class DropBoxBroadcastReceiverFilter extends GeneratedMessageLite<DropBoxBroadcastReceiverFilter, DropBoxBroadcastReceiverFilter$Builder> {
    public static final int ALL_PACKAGES_FIELD_NUMBER = 2;
    public static final int ALL_TAGS_FIELD_NUMBER = 4;
    public static final int INTERESTED_PACKAGES_FIELD_NUMBER = 1;
    public static final int INTERESTED_TAGS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private static final DropBoxBroadcastReceiverFilter DEFAULT_INSTANCE = new DropBoxBroadcastReceiverFilter();
    private boolean allPackages_;
    private boolean allTags_;
    private int bitField0_;
    private com.google.protobuf.Internal.ProtobufList interestedPackages_ = emptyProtobufList();
    // Both lists start out as the shared empty list.
    private com.google.protobuf.Internal.ProtobufList interestedTags_ = interestedPackages_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DropBoxBroadcastReceiverFilter.class, DEFAULT_INSTANCE);
    }

    public static DropBoxBroadcastReceiverFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u001a\u0002\u1007\u0000\u0003\u001a\u0004\u1007\u0001", new Object[]{"bitField0_", "interestedPackages_", "allPackages_", "interestedTags_", "allTags_"});
            case 3:
                return new DropBoxBroadcastReceiverFilter();
            case 4:
                return new DropBoxBroadcastReceiverFilter$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DropBoxBroadcastReceiverFilter.class) {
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

    public final boolean getAllPackages() {
        return this.allPackages_;
    }

    public final boolean getAllTags() {
        return this.allTags_;
    }

    public final com.google.protobuf.Internal.ProtobufList getInterestedPackagesList() {
        return this.interestedPackages_;
    }

    public final com.google.protobuf.Internal.ProtobufList getInterestedTagsList() {
        return this.interestedTags_;
    }
}
