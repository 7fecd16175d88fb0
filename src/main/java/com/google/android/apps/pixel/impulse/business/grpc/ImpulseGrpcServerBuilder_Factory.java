/*
 * Builds an ImpulseGrpcServerBuilder from providers set into its public fields. Each get() call
 * makes a new builder. The binder receiver is wrapped in DoubleCheck, so every builder shares one
 * cached receiver.
 */
package com.google.android.apps.pixel.impulse.business.grpc;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import io.grpc.binder.IBinderReceiver;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ImpulseGrpcServerBuilder_Factory implements Factory {
    public Provider backgroundExecutorProvider;
    public DoubleCheck binderReceiverProvider;
    public Provider contextProvider;
    public Provider serviceImplsProvider;
    public Provider servicePoliciesProvider;

    @Override
    public final Object get() {
        // A provider that yields null makes the builder's constructor throw NullPointerException.
        return new ImpulseGrpcServerBuilder((Executor) this.backgroundExecutorProvider.get(), (Set) this.servicePoliciesProvider.get(), (Set) this.serviceImplsProvider.get(), (IBinderReceiver) this.binderReceiverProvider.get(), (Context) this.contextProvider.get());
    }
}
