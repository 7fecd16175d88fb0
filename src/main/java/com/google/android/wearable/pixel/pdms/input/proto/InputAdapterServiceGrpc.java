/*
 * Holds lazily built gRPC method descriptors for the input adapter service's unary calls,
 * PutDisplayToSleep and WakeUpDisplay. It also holds the service descriptor that
 * InputAdapterGrpcServiceImpl.bindService() builds from them. Each getter creates its descriptor
 * once under the class lock, using proto-lite marshallers from the request and response default
 * instances. Every later call returns the cached object.
 */
package com.google.android.wearable.pixel.pdms.input.proto;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.Marshaller;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class InputAdapterServiceGrpc {
    /**
     * Written by InputAdapterGrpcServiceImpl.bindService() under this class's lock. It is volatile
     * so that the unlocked first read there sees a complete descriptor.
     */
    public static volatile ServiceDescriptor serviceDescriptor;
    public static volatile MethodDescriptor getPutDisplayToSleepMethod;
    public static volatile MethodDescriptor getWakeUpDisplayMethod;

    public static MethodDescriptor getPutDisplayToSleepMethod() {
        MethodDescriptor build = getPutDisplayToSleepMethod;
        if (build == null) {
            // The second read inside the lock stops two threads that both saw null from building
            // separate descriptors.
            synchronized (InputAdapterServiceGrpc.class) {
                build = getPutDisplayToSleepMethod;
                if (build == null) {
                    io.grpc.MethodDescriptor.Marshaller marshaller = ProtoLiteUtils.marshaller(PutDisplayToSleepRequest.getDefaultInstance());
                    io.grpc.MethodDescriptor.Marshaller marshaller2 = ProtoLiteUtils.marshaller(PutDisplayToSleepResponse.getDefaultInstance());
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    // The full name becomes ".../InputAdapterService/PutDisplayToSleep", which is
                    // the string incoming calls are matched against.
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.wearable.pixel.pdms.input.proto.InputAdapterService", "PutDisplayToSleep"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(marshaller);
                    newBuilder.setResponseMarshaller(marshaller2);
                    build = newBuilder.build();
                    // Published only after build() completes, so readers of the volatile field
                    // never see a half-configured descriptor.
                    getPutDisplayToSleepMethod = build;
                }
            }
        }
        return build;
    }

    /**
     * Same once-only pattern for WakeUpDisplay. bindService calls both getters, so both
     * descriptors exist after the first bind at the latest.
     */
    public static MethodDescriptor getWakeUpDisplayMethod() {
        MethodDescriptor build = getWakeUpDisplayMethod;
        if (build == null) {
            synchronized (InputAdapterServiceGrpc.class) {
                build = getWakeUpDisplayMethod;
                if (build == null) {
                    io.grpc.MethodDescriptor.Marshaller marshaller = ProtoLiteUtils.marshaller(WakeUpDisplayRequest.getDefaultInstance());
                    io.grpc.MethodDescriptor.Marshaller marshaller2 = ProtoLiteUtils.marshaller(WakeUpDisplayResponse.getDefaultInstance());
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.wearable.pixel.pdms.input.proto.InputAdapterService", "WakeUpDisplay"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(marshaller);
                    newBuilder.setResponseMarshaller(marshaller2);
                    build = newBuilder.build();
                    getWakeUpDisplayMethod = build;
                }
            }
        }
        return build;
    }
}
