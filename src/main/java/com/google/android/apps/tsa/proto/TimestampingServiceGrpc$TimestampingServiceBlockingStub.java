/*
 * Blocking client stub for the timestamping service's single unary call. getTimestamp first makes
 * sure the shared method descriptor in TimestampingServiceGrpc exists, building it once under a
 * class lock. It then sends the request over the stub's channel and waits for the reply. build
 * lets the base stub make copies with changed call options.
 */
package com.google.android.apps.tsa.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;

public final class TimestampingServiceGrpc$TimestampingServiceBlockingStub extends AbstractBlockingStub<TimestampingServiceGrpc$TimestampingServiceBlockingStub> {
    public TimestampingServiceGrpc$TimestampingServiceBlockingStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    /**
     * The base stub calls this when options such as a deadline are changed, and gets back a new
     * stub on the same channel.
     */
    @Override
    protected TimestampingServiceGrpc$TimestampingServiceBlockingStub build(Channel channel, CallOptions callOptions) {
        return new TimestampingServiceGrpc$TimestampingServiceBlockingStub(channel, callOptions);
    }

    public final Timestamping$GetTimestampResponse getTimestamp(Timestamping$GetTimestampRequest request) {
        Channel channel = getChannel();
        MethodDescriptor methodDescriptor = TimestampingServiceGrpc.getGetTimestampMethod;
        // Double-checked locking: the volatile field is read again inside the lock, so only one
        // thread builds and publishes the descriptor.
        if (methodDescriptor == null) {
            synchronized (TimestampingServiceGrpc.class) {
                methodDescriptor = TimestampingServiceGrpc.getGetTimestampMethod;
                if (methodDescriptor == null) {
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("google.internal.core.timestamping.v0alpha.TimestampingService", "GetTimestamp"));
                    newBuilder.setSampledToLocalTracing(true);
                    // The marshallers serialize and parse through the messages' default instances,
                    // so requests and responses travel as protobuf lite bytes.
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(Timestamping$GetTimestampRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(Timestamping$GetTimestampResponse.getDefaultInstance()));
                    methodDescriptor = newBuilder.build();
                    TimestampingServiceGrpc.getGetTimestampMethod = methodDescriptor;
                }
            }
        }
        // Blocks the calling thread until the server replies; a failed call surfaces as an
        // exception rather than as a null response.
        return (Timestamping$GetTimestampResponse) ClientCalls.blockingUnaryCall(channel, methodDescriptor, getCallOptions(), request);
    }
}
