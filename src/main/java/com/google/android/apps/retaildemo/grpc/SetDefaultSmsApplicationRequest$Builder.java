package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class SetDefaultSmsApplicationRequest$Builder extends GeneratedMessageLite.Builder<SetDefaultSmsApplicationRequest, SetDefaultSmsApplicationRequest$Builder> {
    public SetDefaultSmsApplicationRequest$Builder(SetDefaultSmsApplicationRequest defaultInstance) {
        super(defaultInstance);
    }

    public SetDefaultSmsApplicationRequest$Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
    }
}
