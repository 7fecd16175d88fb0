/*
 * Builds GetRecentTasksRequest messages, taking all of its behavior from the protobuf lite builder
 * base class.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetRecentTasksRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetRecentTasksRequest, GetRecentTasksRequest$Builder> {
    /**
     * Called by the message's dynamicMethod with DEFAULT_INSTANCE as the starting message.
     */
    public GetRecentTasksRequest$Builder(GetRecentTasksRequest defaultInstance) {
        super(defaultInstance);
    }
}
