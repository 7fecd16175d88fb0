/*
 * Dispatches each unary call of the retail demo gRPC service to its behaviour, chosen by an
 * integer method id fixed at construction. bindService in RetailDemoServiceV2Impl creates one
 * handler per method with ids 0, 1 and 2 and wraps it with ServerCalls.asyncUnaryCall, so gRPC
 * calls invoke with the request already unmarshalled. Each branch logs at debug level, acts
 * through the managers held on the shared service object, then sends the empty default response
 * and completes the call.
 */
package com.google.android.apps.retaildemo.grpc;

import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

import io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.ServerCalls.UnaryRequestMethod;

public final class RetailDemoServiceV2Grpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod, io.grpc.stub.ServerCalls.UnaryRequestMethod {
   public final RetailDemoServiceV2Impl serviceImpl;
   /**
    * Selects the switch branch in invoke, so it must equal the id bindService pairs with the
    * matching descriptor, or the request cast fails.
    */
   public final int methodId;

   public RetailDemoServiceV2Grpc$MethodHandlers(RetailDemoServiceV2Impl serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
   }

   @Override
   public final void invoke(Object request, io.grpc.stub.ServerCalls.ServerCallStreamObserverImpl responseObserver) {
      RetailDemoServiceV2Impl serviceImpl = this.serviceImpl;
      switch(this.methodId) {
      case 0:
         DisableDoNotDisturbRequest disableRequest = (DisableDoNotDisturbRequest) request;
         String disableMessage = "RetailDemoServiceV2Grpc#disableDoNotDisturb is called";
         // Level 3 is Log.DEBUG, so the message appears when the common debug flag is set or the
         // tag is enabled for debug.
         if (Utils.DEBUG || Log.isLoggable("RetailDemoServiceV2", 3)) {
            Log.d("RetailDemoServiceV2", disableMessage);
         }

         serviceImpl.notificationManager.setZenMode(0, null, "RetailDemoServiceV2", true);
         responseObserver.onNext(DisableDoNotDisturbResponse.getDefaultInstance());
         responseObserver.onCompleted();
         break;
      case 1:
         AddRoleHolderRequest addRoleHolderRequest = (AddRoleHolderRequest) request;
         String addRoleHolderMessage = "RetailDemoServiceV2Grpc#addRoleHolder is called";
         if (Utils.DEBUG || Log.isLoggable("RetailDemoServiceV2", 3)) {
            Log.d("RetailDemoServiceV2", addRoleHolderMessage);
         }

         responseObserver.onNext(AddRoleHolderResponse.getDefaultInstance());
         responseObserver.onCompleted();
         break;
      case 2:
         UpdateAppOpRequest updateAppOpRequest = (UpdateAppOpRequest) request;
         StringBuilder messageBuilder = new StringBuilder();
         messageBuilder.append("RetailDemoServiceV2Grpc#updateAppOp ");
         messageBuilder.append(updateAppOpRequest);
         String updateAppOpMessage = messageBuilder.toString();
         if (Utils.DEBUG || Log.isLoggable("RetailDemoServiceV2", 3)) {
            Log.d("RetailDemoServiceV2", updateAppOpMessage);
         }

         // The four request fields pass straight through, so an unset field reaches setMode as an
         // empty string or zero.
         serviceImpl.appOpsManager.setMode(updateAppOpRequest.getAppOp(), updateAppOpRequest.getUid(), updateAppOpRequest.getPackageName(), updateAppOpRequest.getMode());
         responseObserver.onNext(UpdateAppOpResponse.getDefaultInstance());
         responseObserver.onCompleted();
         break;
      default:
         // Reached only if a handler was built with an id other than 0, 1 or 2.
         throw new AssertionError();
      }

   }
}
