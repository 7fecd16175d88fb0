/*
 * Plain holder of public fields for a gRPC server: an Android context, a background executor, a
 * binder receiver and untyped sets of service implementations and policies.
 */
package com.google.android.apps.pixel.impulse.grpc;

import android.content.Context;

import io.grpc.binder.IBinderReceiver;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ImpulseGrpcServerBuilder {
    public Context context;
    public Executor backgroundExecutor;
    public IBinderReceiver binderReceiver;
    public Set serviceImpls;
    public Set servicePolicies;
}
