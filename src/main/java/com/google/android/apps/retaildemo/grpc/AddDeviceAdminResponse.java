/*
 * Defines a protobuf-lite message with no fields of its own. One DEFAULT_INSTANCE is registered
 * when the class loads, and the runtime calls dynamicMethod for message info, new instances,
 * builders, the default instance or the parser, which parser() reaches through getParserForType.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class AddDeviceAdminResponse extends GeneratedMessageLite<AddDeviceAdminResponse, AddDeviceAdminResponse$Builder> {
    /**
     * Volatile so that a parser published inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    private static volatile Parser PARSER;
    private static final AddDeviceAdminResponse DEFAULT_INSTANCE = new AddDeviceAdminResponse();

    static {
        // Registration lets the protobuf runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(AddDeviceAdminResponse.class, DEFAULT_INSTANCE);
    }

    public static AddDeviceAdminResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke invoke, Object lite, Object unused) {
        // Dispatch by MethodToInvoke ordinal: 0 is the memoized-initialized query, 2 message info,
        // 3 a new instance, 4 a builder, 5 the default instance, 6 the parser; any other ordinal
        // reaches throw null.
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
                                // Re-reading PARSER under the class lock means two racing threads
                                // store one parser and both return it.
                                synchronized (AddDeviceAdminResponse.class) {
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
                    return new AddDeviceAdminResponse$Builder(DEFAULT_INSTANCE);
                }
                return new AddDeviceAdminResponse();
            }
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
        }
        return (byte) 1;
    }
}
