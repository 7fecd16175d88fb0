/*
 * Builds DisableNetworkUsageWarningRequest messages, taking all of its behavior from the protobuf
 * lite builder base class.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DisableNetworkUsageWarningRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisableNetworkUsageWarningRequest, DisableNetworkUsageWarningRequest$Builder> {
    /**
     * The message's dynamicMethod creates this builder with DEFAULT_INSTANCE, which the base class
     * copies into a new message.
     */
    public DisableNetworkUsageWarningRequest$Builder(DisableNetworkUsageWarningRequest defaultInstance) {
        super(defaultInstance);
    }
}
