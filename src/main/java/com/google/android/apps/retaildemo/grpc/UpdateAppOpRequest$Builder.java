/*
 * Mutable builder for UpdateAppOpRequest; the proto-lite base class starts it from the default
 * instance passed by dynamicMethod.
 */
package com.google.android.apps.retaildemo.grpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class UpdateAppOpRequest$Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdateAppOpRequest, UpdateAppOpRequest$Builder> {
   public UpdateAppOpRequest$Builder(UpdateAppOpRequest defaultInstance) {
      super(defaultInstance);
   }
}
