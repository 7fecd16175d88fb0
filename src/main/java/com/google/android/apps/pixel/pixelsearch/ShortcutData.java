package com.google.android.apps.pixel.pixelsearch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class ShortcutData extends GeneratedMessageLite<ShortcutData, ShortcutData$Builder> {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_CONVERSATION_FIELD_NUMBER = 4;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private static final ShortcutData DEFAULT_INSTANCE = new ShortcutData();
    private String id_ = "";
    private String packageName_ = "";
    private int userId_;
    private boolean isConversation_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ShortcutData.class, DEFAULT_INSTANCE);
    }

    public static ShortcutData$Builder newBuilder() {
        return (ShortcutData$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg2) {
        Object[] objArr;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"id_", "packageName_", "userId_", "isConversation_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0007", objArr);
            case 3:
                return new ShortcutData();
            case 4:
                return new ShortcutData$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ShortcutData.class) {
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

    public final void setId(String id) {
        id.getClass();
        this.id_ = id;
    }

    public final void setIsConversation(boolean isConversation) {
        this.isConversation_ = isConversation;
    }

    public final void setPackageName(String packageName) {
        packageName.getClass();
        this.packageName_ = packageName;
    }

    public final void setUserId(int userId) {
        this.userId_ = userId;
    }
}
