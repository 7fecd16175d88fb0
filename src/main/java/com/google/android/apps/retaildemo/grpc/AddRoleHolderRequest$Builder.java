/*
 * Builder type for AddRoleHolderRequest, with all field handling inherited from the protobuf lite
 * builder base class.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AddRoleHolderRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AddRoleHolderRequest, AddRoleHolderRequest$Builder> {
    /**
     * Receives the message's shared default instance as the starting point for the inherited
     * builder.
     */
    public AddRoleHolderRequest$Builder(AddRoleHolderRequest defaultInstance) {
        super(defaultInstance);
    }
}
