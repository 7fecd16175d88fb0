/*
 * Lazily builds and caches the gRPC descriptors for the service's three unary methods, and holds
 * the service descriptor slot that RetailDemoServiceV2Impl.bindService fills. Each getter uses
 * double-checked locking: a read of the volatile field, then a second read under the class lock,
 * so each descriptor is built at most once and every caller gets the same instance. Each
 * descriptor pairs a full method name with proto-lite marshallers made from the request and
 * response default instances, which is how gRPC turns wire bytes into the typed messages the
 * handlers cast to.
 */
package com.google.android.apps.retaildemo.grpc;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class RetailDemoServiceV2Grpc {
   /**
    * Written only by bindService under the same class lock the getters use, and volatile makes the
    * finished descriptor visible to threads that skip the lock.
    */
   public static volatile ServiceDescriptor serviceDescriptor;
   public static volatile MethodDescriptor getDisableDoNotDisturbMethod;
   public static volatile MethodDescriptor getAddRoleHolderMethod;
   public static volatile MethodDescriptor getUpdateAppOpMethod;

   public static MethodDescriptor getDisableDoNotDisturbMethod() {
      MethodDescriptor methodDescriptor = getDisableDoNotDisturbMethod;
      if (methodDescriptor == null) {
         synchronized(RetailDemoServiceV2Grpc.class) {
            // Read again under the lock because another thread may have built the descriptor
            // between the first check and taking the monitor.
            methodDescriptor = getDisableDoNotDisturbMethod;
            if (methodDescriptor == null) {
               io.grpc.MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.type = io.grpc.MethodDescriptor.MethodType.UNARY;
               // Joins service and method with a slash, giving
               // com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2/DisableDoNotDisturb,
               // the name incoming calls are matched against.
               builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2", "DisableDoNotDisturb");
               builder.sampledToLocalTracing = true;
               builder.requestMarshaller = ProtoLiteUtils.marshaller(DisableDoNotDisturbRequest.getDefaultInstance());
               builder.responseMarshaller = ProtoLiteUtils.marshaller(DisableDoNotDisturbResponse.getDefaultInstance());
               // The volatile field is assigned only after build returns, so no thread can see a
               // partly set up descriptor.
               getDisableDoNotDisturbMethod = methodDescriptor = builder.build();
            }
         }
      }

      return methodDescriptor;
   }

   public static MethodDescriptor getAddRoleHolderMethod() {
      MethodDescriptor methodDescriptor = getAddRoleHolderMethod;
      if (methodDescriptor == null) {
         synchronized(RetailDemoServiceV2Grpc.class) {
            methodDescriptor = getAddRoleHolderMethod;
            if (methodDescriptor == null) {
               io.grpc.MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.type = io.grpc.MethodDescriptor.MethodType.UNARY;
               builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2", "AddRoleHolder");
               builder.sampledToLocalTracing = true;
               builder.requestMarshaller = ProtoLiteUtils.marshaller(AddRoleHolderRequest.getDefaultInstance());
               builder.responseMarshaller = ProtoLiteUtils.marshaller(AddRoleHolderResponse.getDefaultInstance());
               getAddRoleHolderMethod = methodDescriptor = builder.build();
            }
         }
      }

      return methodDescriptor;
   }

   public static MethodDescriptor getUpdateAppOpMethod() {
      MethodDescriptor methodDescriptor = getUpdateAppOpMethod;
      if (methodDescriptor == null) {
         synchronized(RetailDemoServiceV2Grpc.class) {
            methodDescriptor = getUpdateAppOpMethod;
            if (methodDescriptor == null) {
               io.grpc.MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.type = io.grpc.MethodDescriptor.MethodType.UNARY;
               builder.fullMethodName = MethodDescriptor.generateFullMethodName("com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2", "UpdateAppOp");
               builder.sampledToLocalTracing = true;
               builder.requestMarshaller = ProtoLiteUtils.marshaller(UpdateAppOpRequest.getDefaultInstance());
               builder.responseMarshaller = ProtoLiteUtils.marshaller(UpdateAppOpResponse.getDefaultInstance());
               getUpdateAppOpMethod = methodDescriptor = builder.build();
            }
         }
      }

      return methodDescriptor;
   }
}
