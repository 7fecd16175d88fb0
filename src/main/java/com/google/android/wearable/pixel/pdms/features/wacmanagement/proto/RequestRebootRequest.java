/*
 * A protobuf lite message with no fields for a reboot request. A single default instance is
 * created and registered when the class loads. dynamicMethod dispatches on the requested
 * operation's ordinal to hand the library that default instance, new instances, a builder, a
 * lazily built parser or schema info.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class RequestRebootRequest extends GeneratedMessageLite {
    /**
     * volatile so that a parser published inside the synchronized block is seen fully built by
     * threads that read it without locking.
     */
    private static volatile Parser PARSER;
    private static final RequestRebootRequest DEFAULT_INSTANCE;

    static {
        RequestRebootRequest requestRebootRequest = new RequestRebootRequest();
        DEFAULT_INSTANCE = requestRebootRequest;
        // Registering lets the protobuf runtime look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(RequestRebootRequest.class, requestRebootRequest);
    }

    public static RequestRebootRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Reports the message as initialized; with no fields there is nothing required to
                // check.
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any ordinal without its own case throw NullPointerException.
                throw null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new RequestRebootRequest();
            case 4:
                return new RequestRebootRequest$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: two threads first seeing null both lock, but the second
                // one re-reads PARSER and reuses the parser the first one stored instead of making
                // another.
                if (parser == null) {
                    synchronized (RequestRebootRequest.class) {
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
