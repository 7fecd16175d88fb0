package com.google.android.wearable.pixel.pdms.telephony.proto;

import io.grpc.MethodDescriptor;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Descriptors of the telephony adapter service, built once, like the other pdms services'. The
 * method's name is not in the tree and is chosen in their form.
 */
public abstract class TelephonyAdapterServiceGrpc {
    public static final String SERVICE_NAME = "com.google.android.wearable.pixel.pdms.telephony.proto.TelephonyAdapterService";
    private static volatile MethodDescriptor<SetDisplayNameRequest, SetDisplayNameResponse> getSetDisplayNameMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    public static MethodDescriptor<SetDisplayNameRequest, SetDisplayNameResponse> getSetDisplayNameMethod() {
        MethodDescriptor<SetDisplayNameRequest, SetDisplayNameResponse> method = getSetDisplayNameMethod;
        if (method == null) {
            synchronized (TelephonyAdapterServiceGrpc.class) {
                method = getSetDisplayNameMethod;
                if (method == null) {
                    method = MethodDescriptor.<SetDisplayNameRequest, SetDisplayNameResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetDisplayName"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(SetDisplayNameRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(SetDisplayNameResponse.getDefaultInstance()))
                        .build();
                    getSetDisplayNameMethod = method;
                }
            }
        }
        return method;
    }

    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor descriptor = serviceDescriptor;
        if (descriptor == null) {
            synchronized (TelephonyAdapterServiceGrpc.class) {
                descriptor = serviceDescriptor;
                if (descriptor == null) {
                    descriptor = ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getSetDisplayNameMethod()).build();
                    serviceDescriptor = descriptor;
                }
            }
        }
        return descriptor;
    }
}
