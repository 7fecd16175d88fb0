/*
 * Builds one ImpulseServer from dependency providers that are wired into the public fields before
 * get() is called. Each get() call reads every provider again and returns a new server, so
 * instance sharing depends on the providers themselves. Two extra arguments are built fresh inside
 * get() rather than taken from a provider. The three Long timing values are unboxed before they
 * are passed on.
 */
package com.google.android.apps.pixel.impulse.business;

import android.content.Context;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideUserHandleProxy$1;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ImpulseServer_Factory implements Factory {
    public Provider accessManagerProvider;
    public Provider backgroundExecutorProvider;
    public Provider clockProvider;
    /**
     * DoubleCheck is the Dagger wrapper that computes its value once and returns that same value
     * on every later get().
     */
    public DoubleCheck connectTimeoutOnStartMSProvider;
    public Provider contextProvider;
    public Provider dispatcherProvider;
    public Provider impulseLoggerProvider;
    public Provider keepConnectionActiveMSProvider;
    public Provider maxBindServiceWaitTimeMSProvider;
    public Provider optionalBusinessScopeProvider;
    public Provider optionalNonBusinessScopeProvider;
    public Provider sourcesProvider;

    @Override
    public final Object get() {
        // Every provider field must be set before this runs. A null field throws
        // NullPointerException here.
        Set set = (Set) this.sourcesProvider.get();
        Executor executor = (Executor) this.backgroundExecutorProvider.get();
        // Each of the two LocalModule$provideUserHandleProxy$1 arguments is a separate new object
        // on every call. The longValue() calls throw NullPointerException if a timing provider
        // yields null.
        return new ImpulseServer(set, executor, (ImpulseAccessManagerImpl) this.accessManagerProvider.get(), (Context) this.contextProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (ImpulseLoggerBase) this.impulseLoggerProvider.get(), new LocalModule$provideUserHandleProxy$1(), new LocalModule$provideUserHandleProxy$1(), (Clock) this.clockProvider.get(), ((Long) this.keepConnectionActiveMSProvider.get()).longValue(), ((Long) this.maxBindServiceWaitTimeMSProvider.get()).longValue(), ((Long) this.connectTimeoutOnStartMSProvider.get()).longValue(), (Optional) this.optionalBusinessScopeProvider.get(), (Optional) this.optionalNonBusinessScopeProvider.get());
    }
}
