package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Built by GetRecentTasksResponse.dynamicMethod from its DEFAULT_INSTANCE; the message declares no
 * fields to set.
 */
public final class GetRecentTasksResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public GetRecentTasksResponse$Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
