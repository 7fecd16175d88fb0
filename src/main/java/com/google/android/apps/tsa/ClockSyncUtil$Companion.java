/*
 * Sends a request blob to a remote timestamp server over gRPC and returns the server's response
 * blob. An empty array means a missing host, a failed call or an empty reply. The server address
 * comes from system properties, and the call goes over an OkHttp channel with a header
 * interceptor. It makes one blocking getTimestamp call with a 10-second deadline and then shuts
 * the channel down. TimeStampAuthorityProxy$Companion.syncClock depends on the empty-array rule to
 * tell a failed server call from a real answer.
 */
package com.google.android.apps.tsa;

import android.os.SystemProperties;
import android.util.Log;

import com.google.android.apps.tsa.proto.Timestamping$GetTimestampRequest$Builder;

import com.google.android.apps.tsa.proto.Timestamping$GetTimestampRequest;
import com.google.android.apps.tsa.proto.TimestampingServiceGrpc$2;
import com.google.android.apps.tsa.proto.TimestampingServiceGrpc$TimestampingServiceBlockingStub;
import com.google.protobuf.ByteString;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.Deadline;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.Metadata.Key;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.MetadataUtils;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ClockSyncUtil$Companion {
    public static final String SERVER_HOST = "persist.vendor.tsa.server_host";
    public static final String SERVER_PORT = "persist.vendor.tsa.server_port";

    public static byte[] getTimestampFromServer(byte[] requestBytes) {
        byte[] response;
        Metadata metadata = new Metadata();
        // The server's host and port come from the system properties SERVER_HOST and SERVER_PORT;
        // with no host set there is no server to ask.
        String host = SystemProperties.get(SERVER_HOST);
        if (host.isEmpty()) {
            Log.e("TSAClockSyncUtil", "No TSA server set in " + SERVER_HOST);
            return new byte[0];
        }
        // The port property falls back to 443 when it is unset.
        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(host, SystemProperties.getInt(SERVER_PORT, 443));
        builder.intercept(MetadataUtils.newAttachHeadersInterceptor(metadata));
        ManagedChannel channel = builder.build();
        try {
            // Add auth headers for API key
            metadata.put(io.grpc.Metadata.Key.of("X-Goog-Api-Key", Metadata.ASCII_STRING_MARSHALLER), "YOUR_API_KEY");

            Timestamping$GetTimestampRequest$Builder requestBuilder = Timestamping$GetTimestampRequest.newBuilder();
            // Copies the whole input. A null requestBytes throws NullPointerException here, which
            // the catch below turns into an empty result.
            ByteString requestPayload = ByteString.copyFrom(requestBytes, 0, requestBytes.length);
            requestBuilder.setTimestampRequest(requestPayload);
            Timestamping$GetTimestampRequest tsRequest = requestBuilder.build();
            TimestampingServiceGrpc$TimestampingServiceBlockingStub stub = AbstractBlockingStub.newStub(new TimestampingServiceGrpc$2(), channel);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Channel serviceChannel = stub.getChannel();
            CallOptions options = stub.getCallOptions();
            // Only a null check on the stub's call options.
            options.getClass();

            // A call still running after 10000 ms (10 seconds) fails with a deadline error, which
            // lands in the catch and yields an empty array.
            Deadline deadline = Deadline.after(10000L, unit);
            CallOptions callOptions = options.withDeadline(deadline);
            // A new stub is built on the same channel so the call carries the deadline options;
            // only the timestampResponse bytes of the reply are returned.
            ByteString timestampResponse = new TimestampingServiceGrpc$TimestampingServiceBlockingStub(serviceChannel, callOptions)
                    .getTimestamp(tsRequest).getTimestampResponse();
            response = timestampResponse.toByteArray();

        } catch (Exception e) {
            Log.e("TSAClockSyncUtil", "Grpc for TSA server failed: " + e);
            response = new byte[0];
        }

        // Reached after both a successful call and a caught failure, so the channel is shut down
        // in either case.
        channel.shutdown();
        return response;
    }
}
