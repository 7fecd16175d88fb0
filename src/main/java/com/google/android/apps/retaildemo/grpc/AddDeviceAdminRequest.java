package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AddDeviceAdminRequest extends GeneratedMessageLite<AddDeviceAdminRequest, AddDeviceAdminRequest$Builder> {
    public static final int DEVICE_ADMIN_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final AddDeviceAdminRequest DEFAULT_INSTANCE = new AddDeviceAdminRequest();
    private int bitField0_;
    private String deviceAdmin_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AddDeviceAdminRequest.class, DEFAULT_INSTANCE);
    }

    public static AddDeviceAdminRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        int ordinal = invoke.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser newParser;
                                synchronized (AddDeviceAdminRequest.class) {
                                    newParser = PARSER;
                                    if (newParser == null) {
                                        newParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = newParser;
                                    }
                                }
                                return newParser;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new AddDeviceAdminRequest$Builder(DEFAULT_INSTANCE);
                }
                return new AddDeviceAdminRequest();
            }
            Object[] fields = {"bitField0_", "deviceAdmin_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                    "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1208\0", fields);
        }
        return (byte) 1;
    }

    public final String getDeviceAdmin() {
        return deviceAdmin_;
    }
}
