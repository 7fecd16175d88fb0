package com.google.android.clockwork.api.charginquality;

import io.grpc.MethodDescriptor;

public abstract class ChargingQualityStatusCallbackServiceGrpc {
    /**
     * Volatile so a descriptor set by one thread is seen by all; null until set.
     */
    public static volatile MethodDescriptor getNotifyChargingQualityStatusChangedMethod;
}
