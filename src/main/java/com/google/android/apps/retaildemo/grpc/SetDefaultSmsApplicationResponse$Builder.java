package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class SetDefaultSmsApplicationResponse$Builder extends GeneratedMessageLite.Builder<SetDefaultSmsApplicationResponse, SetDefaultSmsApplicationResponse$Builder> {
    public SetDefaultSmsApplicationResponse$Builder(SetDefaultSmsApplicationResponse defaultInstance) {
        super(defaultInstance);
    }
}
