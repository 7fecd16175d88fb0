package com.google.android.clockwork.api.charginquality;

import io.grpc.stub.AbstractFutureStub;

/**
 * gRPC client stub whose calls return futures rather than blocking for results.
 */
public final class ChargingQualityStatusCallbackServiceGrpc$ChargingQualityStatusCallbackServiceFutureStub extends AbstractFutureStub {
}
