package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DisableDoNotDisturbResponse extends GeneratedMessageLite<DisableDoNotDisturbResponse, DisableDoNotDisturbResponse$Builder> {
    private static final DisableDoNotDisturbResponse DEFAULT_INSTANCE = new DisableDoNotDisturbResponse();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbResponse.class, DEFAULT_INSTANCE);
    }

    public static com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbResponse getDefaultInstance() {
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
                return new DisableDoNotDisturbResponse();
            }
            case 4: {
                return new DisableDoNotDisturbResponse$Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = DisableDoNotDisturbResponse.PARSER;
                if(parser == null) {
                    synchronized(com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbResponse.class) {
                        Parser lockedParser = DisableDoNotDisturbResponse.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DisableDoNotDisturbResponse.DEFAULT_INSTANCE);
                            DisableDoNotDisturbResponse.PARSER = lockedParser;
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
