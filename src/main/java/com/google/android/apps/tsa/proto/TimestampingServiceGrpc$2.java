/*
 * Stub factory that gRPC's stub helpers call to create blocking timestamping stubs, each bound to
 * the given channel and call options.
 */
package com.google.android.apps.tsa.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

public final class TimestampingServiceGrpc$2 implements AbstractStub.StubFactory<TimestampingServiceGrpc$TimestampingServiceBlockingStub> {
    @Override
    public TimestampingServiceGrpc$TimestampingServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new TimestampingServiceGrpc$TimestampingServiceBlockingStub(channel, callOptions);
    }
}
