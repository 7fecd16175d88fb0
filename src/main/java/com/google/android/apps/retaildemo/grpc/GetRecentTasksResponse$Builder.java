/*
 * Builds GetRecentTasksResponse messages, taking all of its behavior from the protobuf lite
 * builder base class.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class GetRecentTasksResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GetRecentTasksResponse, GetRecentTasksResponse$Builder> {
    /**
     * Called by the message's dynamicMethod with DEFAULT_INSTANCE as the starting message.
     */
    public GetRecentTasksResponse$Builder(GetRecentTasksResponse defaultInstance) {
        super(defaultInstance);
    }
}
