/*
 * Exposes setChargingDeadline as a gRPC unary method. bindService lazily creates the service
 * descriptor and caches it in a static field of AdaptiveChargingProtoServiceGrpc for later calls.
 * It then builds a fresh ServerServiceDefinition whose handler points back at this instance.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging;

import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoServiceGrpc;
import com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoServiceGrpc$MethodHandlers;

import io.grpc.BindableService;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ServerCalls;

import java.lang.invoke.VarHandle;

/**
 * Implements the AdaptiveChargingProtoService
 */
public final class AdaptiveChargingProtoServiceImpl implements BindableService {
    public AdaptiveChargingBinderProviderImpl binderProvider;

    @Override
    public final ServerServiceDefinition bindService() {
        ServiceDescriptor serviceDescriptor = AdaptiveChargingProtoServiceGrpc.serviceDescriptor;
        // Double-checked creation: the first check skips locking once the descriptor exists. The
        // second check, under the class lock, keeps concurrent first calls from building and
        // storing two descriptors.
        if (serviceDescriptor == null) {
            synchronized (AdaptiveChargingProtoServiceGrpc.class) {
                serviceDescriptor = AdaptiveChargingProtoServiceGrpc.serviceDescriptor;
                if (serviceDescriptor == null) {
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoService");
                    MethodDescriptor setChargingDeadlineMethod = AdaptiveChargingProtoServiceGrpc.getSetChargingDeadlineMethod();
                    builder.addMethod(setChargingDeadlineMethod);
                    ServiceDescriptor createdDescriptor = builder.build();
                    AdaptiveChargingProtoServiceGrpc.serviceDescriptor = createdDescriptor;
                    serviceDescriptor = createdDescriptor;
                }
            }
        }
        // Every call returns a new definition, but all of them share the cached descriptor.
        ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(serviceDescriptor);
        MethodDescriptor setChargingDeadlineMethod = AdaptiveChargingProtoServiceGrpc.getSetChargingDeadlineMethod();
        AdaptiveChargingProtoServiceGrpc$MethodHandlers setChargingDeadlineMethodHandlers = new AdaptiveChargingProtoServiceGrpc$MethodHandlers();
        setChargingDeadlineMethodHandlers.serviceImpl = this;
        // Makes the serviceImpl assignment visible before the handlers are handed to
        // asyncUnaryCall, whose calls may arrive on other threads.
        VarHandle.storeStoreFence();
        builder.addMethod(setChargingDeadlineMethod, ServerCalls.asyncUnaryCall(setChargingDeadlineMethodHandlers));
        return builder.build();
    }
}
