/*
 * Future-style client stub for the charging quality callback service, with no call methods of its
 * own. Its build override lets the gRPC stub base class make copies bound to a new channel or new
 * call options, for example when a deadline is added.
 */
package com.google.android.clockwork.api.charginquality;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractFutureStub;

public final class ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub extends AbstractFutureStub<ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub> {
    public ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    /**
     * Returns this exact type, so copies keep the future stub type.
     */
    @Override
    protected ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub build(Channel channel, CallOptions callOptions) {
        return new ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub(channel, callOptions);
    }
}
