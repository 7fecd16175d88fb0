/*
 * Wraps the application context after it and two gRPC-related dependencies are checked for null.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.content.Context;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;

public final class ImpulseGrpcContainer {
    public final Context context;

    public ImpulseGrpcContainer(ImpulseGrpcServerBuilder impulseGrpcServerBuilder, Context context, LocalModule$provideServiceBinderMapProxy$1 serviceBinderMap) {
        // Each getClass() call throws NullPointerException on a null argument before any field is
        // set. Only the context is kept.
        impulseGrpcServerBuilder.getClass();
        context.getClass();
        serviceBinderMap.getClass();
        this.context = context;
    }
}
