/*
 * Base class for servers of the ConfigurePss call. A subclass supplies configurePss, and
 * bindService builds the gRPC definition that routes each incoming unary call to it through a
 * handler object. The service descriptor is built once and cached in a static volatile field of
 * PssConfigurationServiceGrpc, the same class that caches the method descriptor.
 */
package com.google.android.pixelsystemservice;

import io.grpc.BindableService;
import io.grpc.MethodDescriptor;
import io.grpc.ServerMethodDefinition;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServerServiceDefinition.Builder;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ServerCalls;

import java.lang.invoke.VarHandle;

public abstract class PssConfigurationServiceGrpc$PssConfigurationServiceImplBase implements BindableService {
   public abstract void configurePss(ConfigurePssRequest request, io.grpc.stub.StreamObserver responseObserver);
   
   @Override
   public final ServerServiceDefinition bindService() {
      ServiceDescriptor serviceDescriptor = PssConfigurationServiceGrpc.serviceDescriptor;
      // Double-checked locking: the field is read again under the class lock, so concurrent first
      // calls build the descriptor only once, and later calls skip the lock.
      if (serviceDescriptor == null) {
         synchronized(PssConfigurationServiceGrpc.class) {
            serviceDescriptor = PssConfigurationServiceGrpc.serviceDescriptor;
            if (serviceDescriptor == null) {
               io.grpc.ServiceDescriptor.Builder descriptorBuilder = ServiceDescriptor.newBuilder("com.google.android.pixelsystemservice.PssConfigurationService");
               MethodDescriptor configurePssMethod = PssConfigurationServiceGrpc.getConfigurePssMethod();
               descriptorBuilder.addMethod(configurePssMethod);
               serviceDescriptor = descriptorBuilder.build();
               PssConfigurationServiceGrpc.serviceDescriptor = serviceDescriptor;
            }
         }
      }
      
      io.grpc.ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
      // Because the getter caches its result, this is the same descriptor listed in the service
      // descriptor, so the registered method matches it.
      MethodDescriptor configurePssMethod = PssConfigurationServiceGrpc.getConfigurePssMethod();
      PssConfigurationServiceGrpc$MethodHandlers handlers = new PssConfigurationServiceGrpc$MethodHandlers();
      handlers.serviceImpl = this;
      // The fence keeps the serviceImpl write ordered before the handler is published, so a thread
      // that reaches the handlers sees the field set.
      VarHandle.storeStoreFence();
      io.grpc.ServerCallHandler handler = ServerCalls.asyncUnaryCall(handlers);
      builder.addMethod(ServerMethodDefinition.create(configurePssMethod, handler));
      return builder.build();
   }
}
