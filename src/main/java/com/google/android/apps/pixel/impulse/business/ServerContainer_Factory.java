/*
 * Builds a ServerContainer from dependency providers that are wired into the public fields
 * beforehand. Each get() call reads every provider and constructs a new container. The service
 * binder map comes through a DoubleCheck, so every container from this factory gets that one
 * cached map, while sharing of the other arguments depends on their providers.
 */
package com.google.android.apps.pixel.impulse.business;

import android.content.Context;

import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule$provideServiceBinderMapProxy$1;
import com.google.android.apps.pixel.impulse.shared.ImpulseAccessManagerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServerContainer_Factory implements Factory {
    public Provider accessManagerProvider;
    public Provider backgroundDispatcherProvider;
    public Provider contextProvider;
    public Provider impulseLoggerProvider;
    public Provider optionalNonBusinessScopeProvider;
    public Provider serverProvider;
    public DoubleCheck serviceBinderMapProvider;

    @Override
    public final Object get() {
        // An unset provider field throws NullPointerException. Each value is cast from Object
        // because the raw Provider type returns Object.
        return new ServerContainer((Context) this.contextProvider.get(), (ImpulseServer) this.serverProvider.get(), (ImpulseAccessManagerImpl) this.accessManagerProvider.get(), (CoroutineDispatcher) this.backgroundDispatcherProvider.get(), (ImpulseLoggerBase) this.impulseLoggerProvider.get(), (LocalModule$provideServiceBinderMapProxy$1) this.serviceBinderMapProvider.get(), (Optional) this.optionalNonBusinessScopeProvider.get());
    }
}
