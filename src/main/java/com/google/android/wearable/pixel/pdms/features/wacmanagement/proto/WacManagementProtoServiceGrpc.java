/*
 * Holds lazily built gRPC method descriptors for the two unary WAC management calls, RequestReboot
 * and UpdateDynamicConfiguration. Each getter builds its descriptor once, using proto-lite
 * marshallers made from the request and response default instances. It then caches the result in a
 * volatile static and returns that cached object on every later call. Both getters lock on this
 * class, so concurrent first calls still produce a single descriptor.
 */
package com.google.android.wearable.pixel.pdms.features.wacmanagement.proto;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.Marshaller;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class WacManagementProtoServiceGrpc {
    public static volatile ServiceDescriptor serviceDescriptor;
    /**
     * Cache for getUpdateDynamicConfigurationMethod() and null until its first call. It is
     * volatile so that a thread reading it without the lock sees a fully built descriptor.
     */
    public static volatile MethodDescriptor getUpdateDynamicConfigurationMethod;
    public static volatile MethodDescriptor getRequestRebootMethod;

    public static MethodDescriptor getRequestRebootMethod() {
        MethodDescriptor build = getRequestRebootMethod;
        if (build == null) {
            // Double-checked locking: the field is read again under the lock because another
            // thread may have built the descriptor between the first read and taking the lock.
            synchronized (WacManagementProtoServiceGrpc.class) {
                build = getRequestRebootMethod;
                if (build == null) {
                    // The handler casts incoming objects to these same request types, so the
                    // marshaller types and the handler casts must stay in step.
                    io.grpc.MethodDescriptor.Marshaller marshaller = ProtoLiteUtils.marshaller(RequestRebootRequest.getDefaultInstance());
                    io.grpc.MethodDescriptor.Marshaller marshaller2 = ProtoLiteUtils.marshaller(RequestRebootResponse.getDefaultInstance());
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    // Produces "service/method", for example
                    // ".../WacManagementProtoService/RequestReboot". gRPC routes calls by this
                    // exact string.
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoService", "RequestReboot"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(marshaller);
                    newBuilder.setResponseMarshaller(marshaller2);
                    build = newBuilder.build();
                    // Assigned only after build() returns, so the volatile field never holds a
                    // partly configured descriptor.
                    getRequestRebootMethod = build;
                }
            }
        }
        return build;
    }

    /**
     * Same once-only build as getRequestRebootMethod, for UpdateDynamicConfiguration's request and
     * response types.
     */
    public static MethodDescriptor getUpdateDynamicConfigurationMethod() {
        MethodDescriptor build = getUpdateDynamicConfigurationMethod;
        if (build == null) {
            synchronized (WacManagementProtoServiceGrpc.class) {
                build = getUpdateDynamicConfigurationMethod;
                if (build == null) {
                    io.grpc.MethodDescriptor.Marshaller marshaller = ProtoLiteUtils.marshaller(UpdateDynamicConfigurationRequest.getDefaultInstance());
                    io.grpc.MethodDescriptor.Marshaller marshaller2 = ProtoLiteUtils.marshaller(UpdateDynamicConfigurationResponse.getDefaultInstance());
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.wearable.pixel.pdms.features.wacmanagement.proto.WacManagementProtoService", "UpdateDynamicConfiguration"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(marshaller);
                    newBuilder.setResponseMarshaller(marshaller2);
                    build = newBuilder.build();
                    getUpdateDynamicConfigurationMethod = build;
                }
            }
        }
        return build;
    }
}
