package com.google.android.apps.pixel.pixelsearch;


import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.Parser;

public final class GetGoogleAccountsResponse extends GeneratedMessageLite<GetGoogleAccountsResponse, GetGoogleAccountsResponse$Builder> {
    public static final int ACCOUNTS_FIELD_NUMBER = 1;
    private static final GetGoogleAccountsResponse DEFAULT_INSTANCE = new GetGoogleAccountsResponse();
    private static volatile Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList accounts_ = emptyProtobufList();

    static {
        registerDefaultInstance(GetGoogleAccountsResponse.class, DEFAULT_INSTANCE);
    }

    public static GetGoogleAccountsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetGoogleAccountsResponse$Builder newBuilder() {
        return (GetGoogleAccountsResponse$Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void addAccounts(String str) {
        str.getClass();
        com.google.protobuf.Internal.ProtobufList accounts = this.accounts_;
        // Replace an immutable list with a mutable copy before adding
        if (!accounts.isModifiable()) {
            accounts = mutableCopy(accounts);
            this.accounts_ = accounts;
        }
        accounts.add(str);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"accounts_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a", objArr);
            case 3:
                return new GetGoogleAccountsResponse();
            case 4:
                return new GetGoogleAccountsResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (GetGoogleAccountsResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw null;
        }
    }
}
