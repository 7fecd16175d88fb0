/*
 * A gRPC future stub for the WAC clearcut log service, holding a channel and call options.
 */
package com.google.android.wearable.pixel.pdms.features.wacclearcutlogging.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractFutureStub;

public final class WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub extends AbstractFutureStub<WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub> {
    public WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub build(Channel channel, CallOptions callOptions) {
        return new WacClearcutLogServiceGrpc$WacClearcutLogServiceFutureStub(channel, callOptions);
    }
}
