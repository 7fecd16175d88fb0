/*
 * Holds the gRPC descriptor for the unary NotifyChargingQualityStatusChanged call, which sends one
 * request message and gets one response message back. It builds the descriptor lazily on first use
 * and caches it. Both messages are marshalled with protobuf-lite, each using its default instance
 * as prototype.
 */
package com.google.android.clockwork.api.charginquality;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public abstract class ChargingQualityStatusCallbackServiceGrpc {
    /**
     * Cached descriptor. It is volatile so that a value published inside the lock is seen fully
     * built by threads that read it without locking.
     */
    public static volatile MethodDescriptor getNotifyChargingQualityStatusChangedMethod;

    /**
     * The unary NotifyChargingQualityStatusChanged call, built once. The service name is not in
     * the tree; it is chosen in the package's own naming.
     */
    public static MethodDescriptor<NotifyChargingQualityStatusChangedRequest, NotifyChargingQualityStatusChangedResponse> getNotifyChargingQualityStatusChangedMethod() {
        MethodDescriptor method = getNotifyChargingQualityStatusChangedMethod;
        // Double-checked locking: once the descriptor is set, callers skip the lock. The second
        // read inside the lock stops two threads that both saw null from each building a
        // descriptor.
        if (method == null) {
            synchronized (ChargingQualityStatusCallbackServiceGrpc.class) {
                method = getNotifyChargingQualityStatusChangedMethod;
                if (method == null) {
                    // generateFullMethodName joins the service and method with a slash, giving
                    // "...ChargingQualityStatusCallbackService/NotifyChargingQualityStatusChanged".
                    method = MethodDescriptor.<NotifyChargingQualityStatusChangedRequest, NotifyChargingQualityStatusChangedResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(
                            "com.google.android.clockwork.api.charginquality.ChargingQualityStatusCallbackService",
                            "NotifyChargingQualityStatusChanged"))
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(NotifyChargingQualityStatusChangedRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(NotifyChargingQualityStatusChangedResponse.getDefaultInstance()))
                        .build();
                    // Assigned only after build() returns.
                    getNotifyChargingQualityStatusChangedMethod = method;
                }
            }
        }
        return method;
    }
}
