/*
 * Holds the lazily built GetTimestamp method descriptor that all blocking stubs share.
 */
package com.google.android.apps.tsa.proto;

import io.grpc.MethodDescriptor;

public abstract class TimestampingServiceGrpc {
    public static volatile MethodDescriptor getGetTimestampMethod;
}
