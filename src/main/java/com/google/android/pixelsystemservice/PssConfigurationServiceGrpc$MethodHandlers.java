package com.google.android.pixelsystemservice;

import io.grpc.stub.ServerCalls.UnaryMethod;

/**
 * Adapts the one unary method to the service object: invoke casts the request to
 * ConfigurePssRequest and passes it, with the response observer, to configurePss.
 */
public final class PssConfigurationServiceGrpc$MethodHandlers implements io.grpc.stub.ServerCalls.UnaryMethod {
   public PssConfigurationServiceGrpc$PssConfigurationServiceImplBase serviceImpl;

   @Override
   public final void invoke(Object request, io.grpc.stub.StreamObserver responseObserver) {
      this.serviceImpl.configurePss((ConfigurePssRequest)request, responseObserver);
   }
}
