package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class RemoveTaskResponse$Builder extends GeneratedMessageLite.Builder<RemoveTaskResponse, RemoveTaskResponse$Builder> {
    public RemoveTaskResponse$Builder(RemoveTaskResponse defaultInstance) {
        super(defaultInstance);
    }

    public RemoveTaskResponse$Builder setSuccess(boolean value) {
        copyOnWrite();
        instance.setSuccess(value);
        return this;
    }
}
