package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AppTaskImpulseEvent$MovedToBack extends GeneratedMessageLite {
    private static final AppTaskImpulseEvent$MovedToBack DEFAULT_INSTANCE = new AppTaskImpulseEvent$MovedToBack();
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int TASK_ID_FIELD_NUMBER = 2;

    private int bitField0_;
    private String packageName_ = "";
    private int taskId_;
    private byte memoizedIsInitialized = 2;

    public AppTaskImpulseEvent$MovedToBack() {
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public final void setPackageName(String value) {
        this.packageName_ = value;
        this.bitField0_ |= 1;
    }

    public final void setTaskId(int value) {
        this.taskId_ = value;
        this.bitField0_ |= 2;
    }

    public static AppTaskImpulseEvent$MovedToBack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppTaskImpulseEvent$MovedToBack$Builder newBuilder() {
        return (AppTaskImpulseEvent$MovedToBack$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        // Dispatches on the ordinal of the requested MethodToInvoke.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                Object[] objects = {"bitField0_", "packageName_", "taskId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1508\u0000\u0002\u1504\u0001", objects);
            } else if (ordinal == 3) {
                return new AppTaskImpulseEvent$MovedToBack();
            } else {
                if (ordinal == 4) {
                    return new AppTaskImpulseEvent$MovedToBack$Builder(DEFAULT_INSTANCE);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser current = PARSER;
                if (current == null) {
                    Parser parser;
                    Class<AppTaskImpulseEvent$MovedToBack> lock = AppTaskImpulseEvent$MovedToBack.class;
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
            }
        } else {
            this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
            return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AppTaskImpulseEvent$MovedToBack.class, DEFAULT_INSTANCE);
    }
}
