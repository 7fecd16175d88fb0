package android.app.impulse;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AppTaskImpulseEvent extends GeneratedMessageLite {
    private static final AppTaskImpulseEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int MOVED_TO_BACK_FIELD_NUMBER = 2;
    public static final int MOVED_TO_FRONT_FIELD_NUMBER = 1;
    public static final int REMOVED_FIELD_NUMBER = 3;
    private Object event_;
    private int eventCase_;
    private byte memoizedIsInitialized = 2;

    public static AppTaskImpulseEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppTaskImpulseEvent$Builder newBuilder() {
        return (AppTaskImpulseEvent$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final AppTaskImpulseEvent$MovedToFront getMovedToFront() {
        if (this.eventCase_ == 1) {
            return (AppTaskImpulseEvent$MovedToFront) this.event_;
        }
        return AppTaskImpulseEvent$MovedToFront.getDefaultInstance();
    }

    public final void setMovedToFront(AppTaskImpulseEvent$MovedToFront value) {
        this.event_ = value;
        this.eventCase_ = 1;
    }

    public final AppTaskImpulseEvent$MovedToBack getMovedToBack() {
        if (this.eventCase_ == 2) {
            return (AppTaskImpulseEvent$MovedToBack) this.event_;
        }
        return AppTaskImpulseEvent$MovedToBack.getDefaultInstance();
    }

    public final void setMovedToBack(AppTaskImpulseEvent$MovedToBack value) {
        this.event_ = value;
        this.eventCase_ = 2;
    }

    public final AppTaskImpulseEvent$Removed getRemoved() {
        if (this.eventCase_ == 3) {
            return (AppTaskImpulseEvent$Removed) this.event_;
        }
        return AppTaskImpulseEvent$Removed.getDefaultInstance();
    }

    public final void setRemoved(AppTaskImpulseEvent$Removed value) {
        this.event_ = value;
        this.eventCase_ = 3;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, GeneratedMessageLite message) {
        // Dispatches on the ordinal of the requested MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u043c\u0000\u0002\u043c\u0000\u0003\u043c\u0000", new Object[]{"event_", "eventCase_", AppTaskImpulseEvent$MovedToFront.class, AppTaskImpulseEvent$MovedToBack.class, AppTaskImpulseEvent$Removed.class});
            case 3:
                return new AppTaskImpulseEvent();
            case 4:
                return new AppTaskImpulseEvent$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppTaskImpulseEvent.class) {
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

    static {
        AppTaskImpulseEvent appTaskImpulseEvent = new AppTaskImpulseEvent();
        DEFAULT_INSTANCE = appTaskImpulseEvent;
        GeneratedMessageLite.registerDefaultInstance(AppTaskImpulseEvent.class, appTaskImpulseEvent);
    }

    public AppTaskImpulseEvent() {
    }
}
