package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class RemoveAllRecentTasksResponse$Builder extends GeneratedMessageLite.Builder<RemoveAllRecentTasksResponse, RemoveAllRecentTasksResponse$Builder> {
    public RemoveAllRecentTasksResponse$Builder(RemoveAllRecentTasksResponse defaultInstance) {
        super(defaultInstance);
    }

    public RemoveAllRecentTasksResponse$Builder setSuccess(boolean value) {
        copyOnWrite();
        instance.setSuccess$1(value);
        return this;
    }
}
