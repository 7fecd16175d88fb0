/*
 * Builder for UpdateLocaleResponse, a message with no fields, so it declares nothing beyond its
 * constructor.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateLocaleResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdateLocaleResponse, UpdateLocaleResponse$Builder> {
    /**
     * The message's dynamicMethod calls this with its default instance when a builder is
     * requested.
     */
    public UpdateLocaleResponse$Builder(UpdateLocaleResponse defaultInstance) {
        super(defaultInstance);
    }
}
