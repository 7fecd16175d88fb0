/*
 * Holds the lazily built, shared descriptors for the ConfigurePss unary call. The method
 * descriptor is created once and then reused by each server binding.
 */
package com.google.android.pixelsystemservice;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class PssConfigurationServiceGrpc {
   public static volatile MethodDescriptor getConfigurePssMethod;
   public static volatile ServiceDescriptor serviceDescriptor;
   
   public static MethodDescriptor getConfigurePssMethod() {
      MethodDescriptor method = PssConfigurationServiceGrpc.getConfigurePssMethod;
      // A volatile read followed by a second check under the class lock, so concurrent first
      // callers build only one descriptor.
      if (method == null) {
         synchronized(PssConfigurationServiceGrpc.class) {
            method = PssConfigurationServiceGrpc.getConfigurePssMethod;
            if (method == null) {
               io.grpc.MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.pixelsystemservice.PssConfigurationService", "ConfigurePss"));
               builder.setSampledToLocalTracing(true);
               // The marshallers serialize and parse with the lite protobuf default instances of
               // the request and response messages.
               builder.setRequestMarshaller(ProtoLiteUtils.marshaller(ConfigurePssRequest.getDefaultInstance()));
               builder.setResponseMarshaller(ProtoLiteUtils.marshaller(ConfigurePssResponse.getDefaultInstance()));
               method = builder.build();
               PssConfigurationServiceGrpc.getConfigurePssMethod = method;
            }
         }
      }
      return method;
   }
}
