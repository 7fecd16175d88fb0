/*
 * Builder for ClearApplicationUserDataResponse. Its one setter copies the wrapped message before
 * writing, sets the success flag and returns the builder so calls can chain.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ClearApplicationUserDataResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ClearApplicationUserDataResponse, ClearApplicationUserDataResponse$Builder> {
    public ClearApplicationUserDataResponse$Builder(ClearApplicationUserDataResponse lite) {
        super(lite);
    }

    public final ClearApplicationUserDataResponse$Builder setSuccess(boolean value) {
        // Copy first: a new builder wraps the shared default instance, which must stay unchanged.
        copyOnWrite();
        instance.setSuccess(value);
        return this;
    }
}
