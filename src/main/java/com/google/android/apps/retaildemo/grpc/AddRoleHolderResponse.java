package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AddRoleHolderResponse extends GeneratedMessageLite<AddRoleHolderResponse, AddRoleHolderResponse$Builder> {
    private static final AddRoleHolderResponse DEFAULT_INSTANCE = new AddRoleHolderResponse();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(com.google.android.apps.retaildemo.grpc.AddRoleHolderResponse.class, DEFAULT_INSTANCE);
    }

    public static com.google.android.apps.retaildemo.grpc.AddRoleHolderResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        switch(invoke.ordinal()) {
            case 0: {
                Byte isInitialized = 1;
                return isInitialized;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 3: {
                return new AddRoleHolderResponse();
            }
            case 4: {
                return new AddRoleHolderResponse$Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = AddRoleHolderResponse.PARSER;
                if(parser == null) {
                    synchronized(com.google.android.apps.retaildemo.grpc.AddRoleHolderResponse.class) {
                        Parser lockedParser = AddRoleHolderResponse.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(AddRoleHolderResponse.DEFAULT_INSTANCE);
                            AddRoleHolderResponse.PARSER = lockedParser;
                        }

                        return lockedParser;
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
