/*
 * Mutable builder for UpdateAppOpResponse, a message with no fields, started from the default
 * instance given by dynamicMethod.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateAppOpResponse$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdateAppOpResponse, UpdateAppOpResponse$Builder> {
   public UpdateAppOpResponse$Builder(UpdateAppOpResponse defaultInstance) {
      super(defaultInstance);
   }
}
