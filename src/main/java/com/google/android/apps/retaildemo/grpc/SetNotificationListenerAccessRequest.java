package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class SetNotificationListenerAccessRequest extends GeneratedMessageLite<SetNotificationListenerAccessRequest, SetNotificationListenerAccessRequest$Builder> {
    public static final int COMPONENT_NAME_FIELD_NUMBER = 1;
    private static final SetNotificationListenerAccessRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TO_GRANT_FIELD_NUMBER = 2;
    private int bitField0_;
    private boolean toGrant_;
    private String componentName_ = "";

    static {
        SetNotificationListenerAccessRequest setNotificationListenerAccessRequest = new SetNotificationListenerAccessRequest();
        DEFAULT_INSTANCE = setNotificationListenerAccessRequest;
        GeneratedMessageLite.registerDefaultInstance(SetNotificationListenerAccessRequest.class, setNotificationListenerAccessRequest);
    }

    public static SetNotificationListenerAccessRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetNotificationListenerAccessRequest$Builder newBuilder() {
        return (SetNotificationListenerAccessRequest$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object lite, Object unused) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new SetNotificationListenerAccessRequest();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SetNotificationListenerAccessRequest.class) {
                    Parser checkedParser = PARSER;
                    if (checkedParser != null) {
                        return checkedParser;
                    }
                    com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    PARSER = newParser;
                    return newParser;
                }
            }
            return new SetNotificationListenerAccessRequest$Builder(DEFAULT_INSTANCE);
        }
        Object[] objArr = {"bitField0_", "componentName_", "toGrant_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1007\u0001", objArr);
    }

    public final String getComponentName() {
        return this.componentName_;
    }

    public final boolean getToGrant() {
        return this.toGrant_;
    }

    final void setComponentName(String componentName) {
        this.bitField0_ |= 1;
        this.componentName_ = componentName;
    }

    final void setToGrant(boolean toGrant) {
        this.bitField0_ |= 2;
        this.toGrant_ = toGrant;
    }
}
