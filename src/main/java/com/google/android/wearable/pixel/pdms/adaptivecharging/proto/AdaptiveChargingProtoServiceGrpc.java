/*
 * Holds the lazily built descriptor for the unary SetChargingDeadline method, which routes and
 * marshals that call. getSetChargingDeadlineMethod uses double-checked locking on the volatile
 * field. The descriptor is built at most once, and later calls return the same object without
 * taking the lock.
 */
package com.google.android.wearable.pixel.pdms.adaptivecharging.proto;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class AdaptiveChargingProtoServiceGrpc {
    public static volatile ServiceDescriptor serviceDescriptor;
    public static volatile MethodDescriptor getSetChargingDeadlineMethod;

    public static MethodDescriptor getSetChargingDeadlineMethod() {
        MethodDescriptor methodDescriptor = AdaptiveChargingProtoServiceGrpc.getSetChargingDeadlineMethod;
        if (methodDescriptor == null) {
            synchronized (AdaptiveChargingProtoServiceGrpc.class) {
                methodDescriptor = getSetChargingDeadlineMethod;
                if (methodDescriptor == null) {
                    io.grpc.MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    // The full name is the service name, a slash, then the method name, and it
                    // must match on both ends of the call.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.wearable.pixel.pdms.adaptivecharging.proto.AdaptiveChargingProtoService", "SetChargingDeadline"));
                    builder.setSampledToLocalTracing(true);
                    // Marshallers built from the default instances serialize and parse the lite
                    // request and response messages.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(SetChargingDeadlineRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(SetChargingDeadlineResponse.getDefaultInstance()));
                    getSetChargingDeadlineMethod = methodDescriptor = builder.build();
                }
            }
        }
        return methodDescriptor;
    }
}
