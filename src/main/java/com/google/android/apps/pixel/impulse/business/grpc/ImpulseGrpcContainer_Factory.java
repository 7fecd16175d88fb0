/*
 * Builds an ImpulseGrpcContainer on each get() call. The server builder comes from a concrete
 * factory field, so every call constructs a new builder as well.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.content.Context;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImpulseGrpcContainer_Factory implements Factory {
    public Provider contextProvider;
    public ImpulseGrpcServerBuilder_Factory impulseGrpcServerBuilderProvider;
    public Provider serviceBinderMapProvider;

    @Override
    public final Object get() {
        // Casts are needed because Factory.get() returns Object.
        return new ImpulseGrpcContainer((ImpulseGrpcServerBuilder) this.impulseGrpcServerBuilderProvider.get(), (Context) this.contextProvider.get(), (LocalModule$provideServiceBinderMapProxy$1) this.serviceBinderMapProvider.get());
    }
}
