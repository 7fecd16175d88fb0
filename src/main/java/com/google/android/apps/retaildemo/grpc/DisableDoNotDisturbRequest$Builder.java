/*
 * Builder for DisableDoNotDisturbRequest, whose behaviour comes entirely from the inherited
 * protobuf lite builder.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DisableDoNotDisturbRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisableDoNotDisturbRequest, DisableDoNotDisturbRequest$Builder> {
    /**
     * Begins from the message's shared default instance, which carries no fields.
     */
    public DisableDoNotDisturbRequest$Builder(DisableDoNotDisturbRequest defaultInstance) {
        super(defaultInstance);
    }
}
