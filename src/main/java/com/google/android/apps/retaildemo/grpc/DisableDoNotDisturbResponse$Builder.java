/*
 * Builder for DisableDoNotDisturbResponse, with no members of its own beyond this constructor.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class DisableDoNotDisturbResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DisableDoNotDisturbResponse, DisableDoNotDisturbResponse$Builder> {
    /**
     * Hands the shared default instance to the base builder as its starting message.
     */
    public DisableDoNotDisturbResponse$Builder(DisableDoNotDisturbResponse defaultInstance) {
        super(defaultInstance);
    }
}
