package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class DisableDoNotDisturbRequest extends GeneratedMessageLite<DisableDoNotDisturbRequest, DisableDoNotDisturbRequest$Builder> {
    private static final DisableDoNotDisturbRequest DEFAULT_INSTANCE = new DisableDoNotDisturbRequest();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbRequest.class, DEFAULT_INSTANCE);
    }

    public static com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbRequest getDefaultInstance() {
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
                return new DisableDoNotDisturbRequest();
            }
            case 4: {
                return new DisableDoNotDisturbRequest$Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = DisableDoNotDisturbRequest.PARSER;
                if(parser == null) {
                    synchronized(com.google.android.apps.retaildemo.grpc.DisableDoNotDisturbRequest.class) {
                        Parser lockedParser = DisableDoNotDisturbRequest.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DisableDoNotDisturbRequest.DEFAULT_INSTANCE);
                            DisableDoNotDisturbRequest.PARSER = lockedParser;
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
