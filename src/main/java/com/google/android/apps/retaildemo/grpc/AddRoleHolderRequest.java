package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AddRoleHolderRequest extends GeneratedMessageLite<AddRoleHolderRequest, AddRoleHolderRequest$Builder> {
    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    public static final int ROLE_NAME_FIELD_NUMBER = 2;
    private static final AddRoleHolderRequest DEFAULT_INSTANCE = new AddRoleHolderRequest();
    private static volatile Parser PARSER;
    private int bitField0_;
    private String packageName_ = "";
    private String roleName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(com.google.android.apps.retaildemo.grpc.AddRoleHolderRequest.class, DEFAULT_INSTANCE);
    }

    public static com.google.android.apps.retaildemo.grpc.AddRoleHolderRequest getDefaultInstance() {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208\u0001", new Object[]{"bitField0_", "packageName_", "roleName_"});
            }
            case 3: {
                return new AddRoleHolderRequest();
            }
            case 4: {
                return new AddRoleHolderRequest$Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = AddRoleHolderRequest.PARSER;
                if(parser == null) {
                    synchronized(com.google.android.apps.retaildemo.grpc.AddRoleHolderRequest.class) {
                        Parser lockedParser = AddRoleHolderRequest.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(AddRoleHolderRequest.DEFAULT_INSTANCE);
                            AddRoleHolderRequest.PARSER = lockedParser;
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

    public final String getPackageName() {
        return this.packageName_;
    }

    public final String getRoleName() {
        return this.roleName_;
    }
}
