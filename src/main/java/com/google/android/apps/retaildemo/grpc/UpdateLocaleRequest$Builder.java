/*
 * Builder for UpdateLocaleRequest messages; it declares no setters of its own, only this
 * constructor.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateLocaleRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdateLocaleRequest, UpdateLocaleRequest$Builder> {
    /**
     * The message's dynamicMethod calls this with its default instance when a builder is
     * requested.
     */
    public UpdateLocaleRequest$Builder(UpdateLocaleRequest defaultInstance) {
        super(defaultInstance);
    }
}
