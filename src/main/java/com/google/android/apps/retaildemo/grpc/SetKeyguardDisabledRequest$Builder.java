package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;

/** Written like its neighbours: the tree uses this builder but does not hold it. */
public final class SetKeyguardDisabledRequest$Builder extends GeneratedMessageLite.Builder<SetKeyguardDisabledRequest, SetKeyguardDisabledRequest$Builder> {
    public SetKeyguardDisabledRequest$Builder(SetKeyguardDisabledRequest defaultInstance) {
        super(defaultInstance);
    }

    public SetKeyguardDisabledRequest$Builder setDisabled(boolean value) {
        copyOnWrite();
        instance.setDisabled(value);
        return this;
    }
}
