package com.google.android.apps.tsa.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.Builder;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;

public final class TimestampingServiceGrpc$TimestampingServiceBlockingStub extends AbstractBlockingStub {
    public TimestampingServiceGrpc$TimestampingServiceBlockingStub(Channel channel, CallOptions callOptions) {
        // A null channel fails at once with a NullPointerException.
        channel.getClass();
        this.channel = channel;
        this.callOptions = callOptions;
    }

    public final Timestamping$GetTimestampResponse getTimestamp(Timestamping$GetTimestampRequest request) {
        Channel channel = this.channel;
        MethodDescriptor methodDescriptor = TimestampingServiceGrpc.getGetTimestampMethod;
        // Double-checked locking builds the descriptor once and shares it across all stubs. The
        // second read under the class lock stops two threads from both building it.
        if (methodDescriptor == null) {
            synchronized (TimestampingServiceGrpc.class) {
                methodDescriptor = TimestampingServiceGrpc.getGetTimestampMethod;
                if (methodDescriptor == null) {
                    io.grpc.MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.type = io.grpc.MethodDescriptor.MethodType.UNARY;
                    newBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.core.timestamping.v0alpha.TimestampingService", "GetTimestamp");
                    newBuilder.sampledToLocalTracing = true;
                    // The marshallers use the default instances to serialize and parse the request
                    // and response types.
                    newBuilder.requestMarshaller = ProtoLiteUtils.marshaller(Timestamping$GetTimestampRequest.getDefaultInstance());
                    newBuilder.responseMarshaller = ProtoLiteUtils.marshaller(Timestamping$GetTimestampResponse.getDefaultInstance());
                    methodDescriptor = newBuilder.build();
                    TimestampingServiceGrpc.getGetTimestampMethod = methodDescriptor;
                }
            }
        }
        // Blocks the calling thread until the single response arrives or the call fails.
        return (Timestamping$GetTimestampResponse) ClientCalls.blockingUnaryCall(channel, methodDescriptor, this.callOptions, request);
    }
}
