package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class RemoveTaskRequest$Builder extends GeneratedMessageLite.Builder<RemoveTaskRequest, RemoveTaskRequest$Builder> {
    public RemoveTaskRequest$Builder(RemoveTaskRequest defaultInstance) {
        super(defaultInstance);
    }

    public RemoveTaskRequest$Builder setTaskId(int value) {
        copyOnWrite();
        instance.setTaskId(value);
        return this;
    }
}
