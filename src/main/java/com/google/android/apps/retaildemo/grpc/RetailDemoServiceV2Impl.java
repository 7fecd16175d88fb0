/*
 * Exposes the retail demo service to a gRPC server by binding three unary method descriptors to
 * handlers that act through the notification and app-ops managers stored on this object. The
 * factory assigns those fields after construction and the handlers read them on every call, so
 * they have to be set before the server takes requests.
 */
package com.google.android.apps.retaildemo.grpc;

import android.app.AppOpsManager;
import android.app.NotificationManager;

import io.grpc.BindableService;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServerServiceDefinition.Builder;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ServerCalls;

public final class RetailDemoServiceV2Impl implements BindableService {
   public NotificationManager notificationManager;
   public AppOpsManager appOpsManager;

   @Override
   public final ServerServiceDefinition bindService() {
      ServiceDescriptor serviceDescriptor;
      // Same double-checked lazy setup as the descriptor getters; the nested getter calls take the
      // same class monitor again, which Java allows because monitors are reentrant.
      if ((serviceDescriptor = RetailDemoServiceV2Grpc.serviceDescriptor) == null) {
         synchronized(RetailDemoServiceV2Grpc.class) {
            if ((serviceDescriptor = RetailDemoServiceV2Grpc.serviceDescriptor) == null) {
               io.grpc.ServiceDescriptor.Builder descriptorBuilder = ServiceDescriptor.newBuilder("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2");
               MethodDescriptor disableDoNotDisturbMethod = RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod();
               descriptorBuilder.methods.add(disableDoNotDisturbMethod);
               MethodDescriptor addRoleHolderMethod = RetailDemoServiceV2Grpc.getAddRoleHolderMethod();
               descriptorBuilder.methods.add(addRoleHolderMethod);
               MethodDescriptor updateAppOpMethod = RetailDemoServiceV2Grpc.getUpdateAppOpMethod();
               descriptorBuilder.methods.add(updateAppOpMethod);
               RetailDemoServiceV2Grpc.serviceDescriptor = serviceDescriptor = new ServiceDescriptor(descriptorBuilder);
            }
         }
      }

      io.grpc.ServerServiceDefinition.Builder definitionBuilder = ServerServiceDefinition.builder(serviceDescriptor);
      // Ids 0, 1 and 2 must match the branches of RetailDemoServiceV2Grpc$MethodHandlers.invoke
      // for the descriptor each is paired with.
      definitionBuilder.addMethod(RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod(), ServerCalls.asyncUnaryCall(new RetailDemoServiceV2Grpc$MethodHandlers(this, 0)));
      definitionBuilder.addMethod(RetailDemoServiceV2Grpc.getAddRoleHolderMethod(), ServerCalls.asyncUnaryCall(new RetailDemoServiceV2Grpc$MethodHandlers(this, 1)));
      definitionBuilder.addMethod(RetailDemoServiceV2Grpc.getUpdateAppOpMethod(), ServerCalls.asyncUnaryCall(new RetailDemoServiceV2Grpc$MethodHandlers(this, 2)));
      return definitionBuilder.build();
   }
}
