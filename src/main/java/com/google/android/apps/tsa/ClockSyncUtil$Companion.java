package com.google.android.apps.tsa;

import android.util.Log;

import com.google.android.apps.tsa.proto.Timestamping$GetTimestampRequest;
import com.google.android.apps.tsa.proto.TimestampingServiceGrpc$2;
import com.google.android.apps.tsa.proto.TimestampingServiceGrpc$TimestampingServiceBlockingStub;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite.Builder;

import io.grpc.CallOptions;
import io.grpc.CallOptions.Builder;
import io.grpc.Channel;
import io.grpc.Deadline;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Metadata.Key;
import io.grpc.internal.ManagedChannelImplBuilder;
import io.grpc.internal.ManagedChannelOrphanWrapper;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.MetadataUtils.HeaderAttachingClientInterceptor;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ClockSyncUtil$Companion {
    /**
     * Sends the TEE's sync request to the timestamp server and returns the server's response
     * bytes. Any failure returns an empty array, which callers treat as no response.
     */
    public static byte[] getTimestampFromServer(byte[] requestBytes) {
        byte[] response;
        Metadata metadata = new Metadata();
        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress();
        io.grpc.stub.MetadataUtils.HeaderAttachingClientInterceptor interceptor = new io.grpc.stub.MetadataUtils.HeaderAttachingClientInterceptor();
        // The interceptor keeps this same Metadata object, so the header put into it below is
        // still sent with the call.
        interceptor.extraHeaders = metadata;
        io.grpc.stub.MetadataUtils.HeaderAttachingClientInterceptor[] interceptors = new io.grpc.stub.MetadataUtils.HeaderAttachingClientInterceptor[]{interceptor};
        // Orders the interceptor field stores before the interceptor is handed to the channel
        // builder.
        VarHandle.storeStoreFence();
        ManagedChannelImplBuilder channelBuilder = builder.managedChannelImplBuilder;
        List interceptorList = Arrays.asList(interceptors);
        channelBuilder.interceptors.addAll(interceptorList);
        ManagedChannel channel = channelBuilder.build();
        try {
            // Add auth headers for API key
            metadata.put(io.grpc.Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER), "YOUR_API_KEY");

            com.google.protobuf.GeneratedMessageLite.Builder requestBuilder = Timestamping$GetTimestampRequest.newBuilder();
            // Copies the whole input. A null requestBytes throws here and yields the empty result.
            ByteString requestPayload = ByteString.copyFrom(requestBytes, 0, requestBytes.length);
            requestBuilder.copyOnWrite();
            Timestamping$GetTimestampRequest._$$Nest$msetTimestampRequest(
                    (Timestamping$GetTimestampRequest) requestBuilder.instance, requestPayload);
            Timestamping$GetTimestampRequest tsRequest = (Timestamping$GetTimestampRequest) requestBuilder.build();
            AbstractBlockingStub stub = AbstractBlockingStub.newStub(new TimestampingServiceGrpc$2(), (ManagedChannelOrphanWrapper) channel);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Channel serviceChannel = stub.channel;
            CallOptions options = stub.callOptions;
            options.getClass();

            // Each call gets at most 10000 ms (10 seconds). After that it fails with a deadline
            // error and lands in the catch.
            Deadline deadline = Deadline.after(10000L, unit, Deadline.SYSTEM_TICKER);
            io.grpc.CallOptions.Builder optionsBuilder = CallOptions.toBuilder(options);
            optionsBuilder.deadline = deadline;
            CallOptions callOptions = io.grpc.CallOptions.Builder._$$Nest$mbuild(optionsBuilder);
            ByteString timestampResponse = new TimestampingServiceGrpc$TimestampingServiceBlockingStub(serviceChannel, callOptions)
                    .getTimestamp(tsRequest).getTimestampResponse();
            response = timestampResponse.toByteArray();

        } catch (Exception e) {
            Log.e("TSAClockSyncUtil", "Grpc for TSA server failed: " + e);
            response = new byte[0];
        }

        // Runs on both the success path and the caught-failure path, so the channel is closed
        // either way.
        channel.shutdown();
        return response;
    }
}
