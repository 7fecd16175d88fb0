/*
 * Builder for the field-less AddRoleHolderResponse, which adds nothing beyond the protobuf lite
 * base builder.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AddRoleHolderResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AddRoleHolderResponse, AddRoleHolderResponse$Builder> {
    /**
     * Takes the shared default instance, since the response message defines no fields to set.
     */
    public AddRoleHolderResponse$Builder(AddRoleHolderResponse defaultInstance) {
        super(defaultInstance);
    }
}
