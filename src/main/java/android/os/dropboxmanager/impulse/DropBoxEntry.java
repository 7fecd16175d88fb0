package android.os.dropboxmanager.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DropBoxEntry extends GeneratedMessageLite<DropBoxEntry, DropBoxEntry$Builder> {
    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int TAG_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 3;
    private static final DropBoxEntry DEFAULT_INSTANCE = new DropBoxEntry();
    private int bitField0_;
    private long time_;
    private String tag_ = "";
    private String packageName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DropBoxEntry.class, DEFAULT_INSTANCE);
    }

    public static void _$$Nest$msetPackageName(DropBoxEntry entry, String packageName) {
        packageName.getClass();
        entry.bitField0_ |= 2;
        entry.packageName_ = packageName;
    }

    public static void _$$Nest$msetTag(DropBoxEntry entry, String tag) {
        tag.getClass();
        entry.bitField0_ |= 1;
        entry.tag_ = tag;
    }

    public static void _$$Nest$msetTime(DropBoxEntry entry, long time) {
        entry.bitField0_ |= 4;
        entry.time_ = time;
    }

    public static DropBoxEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DropBoxEntry$Builder newBuilder() {
        return (DropBoxEntry$Builder) DEFAULT_INSTANCE.createBuilder();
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1002\u0002", new Object[]{"bitField0_", "tag_", "packageName_", "time_"});
            case 3:
                return new DropBoxEntry();
            case 4:
                return new DropBoxEntry$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DropBoxEntry.class) {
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

    public final String getTag() {
        return this.tag_;
    }

    public final long getTime() {
        return this.time_;
    }

    public final String getPackageName() {
        return this.packageName_;
    }
}
