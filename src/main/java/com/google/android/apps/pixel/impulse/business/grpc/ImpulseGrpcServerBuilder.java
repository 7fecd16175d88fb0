/*
 * Checks that each of its five gRPC server inputs is non-null and keeps none of them.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.content.Context;

import io.grpc.binder.IBinderReceiver;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ImpulseGrpcServerBuilder {
    public ImpulseGrpcServerBuilder(Executor executor, Set servicePolicies, Set serviceImpls, IBinderReceiver iBinderReceiver, Context context) {
        // getClass() throws NullPointerException on a null argument, so construction fails on the
        // first missing input, checked in parameter order.
        executor.getClass();
        servicePolicies.getClass();
        serviceImpls.getClass();
        iBinderReceiver.getClass();
        context.getClass();
    }
}
