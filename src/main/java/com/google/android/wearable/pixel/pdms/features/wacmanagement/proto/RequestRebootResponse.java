/*
 * A protobuf lite message with no fields for a reboot response. One default instance is built and
 * registered with the runtime as the class loads. dynamicMethod selects by operation ordinal what
 * to return: initialization status, schema info, a fresh message, a builder, the default instance
 * or a parser shared by all callers.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RequestRebootResponse extends GeneratedMessageLite {
    /**
     * volatile pairs with the locked re-check below so a parser made by one thread is seen fully
     * built by others.
     */
    private static volatile Parser PARSER;
    private static final RequestRebootResponse DEFAULT_INSTANCE;

    static {
        RequestRebootResponse requestRebootResponse = new RequestRebootResponse();
        DEFAULT_INSTANCE = requestRebootResponse;
        // The runtime finds the default instance for this class through this registration.
        GeneratedMessageLite.registerDefaultInstance(RequestRebootResponse.class, requestRebootResponse);
    }

    public static RequestRebootResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Always reports initialized, since the message declares no required fields.
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and every unlisted ordinal throw NullPointerException.
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new RequestRebootResponse();
            case 4:
                return new RequestRebootResponse$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The first caller builds the parser under the class lock; later callers skip the
                // lock once PARSER is set, and a racing caller re-reads it inside the lock rather
                // than building a second one.
                if (parser == null) {
                    synchronized (RequestRebootResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
