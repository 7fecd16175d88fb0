/*
 * Creates a new DockConnectionServiceBinder on each get() call from a use-case factory and three
 * coroutine contexts drawn from the public provider fields, which must be assigned first, then
 * registers the binder as its own local interface for the dock connection service descriptor.
 */
package com.google.android.apps.dreamliner.core.service;

import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;


import kotlin.coroutines.CoroutineContext;


public final class DockConnectionServiceBinder_Factory implements Factory {
    public Provider dockConnectionUseCaseFactoryProvider;

    public Provider lightweightContextProvider;

    public Provider backgroundContextProvider;

    public Provider blockingContextProvider;

    @Override
    public final Object get() {
        DockConnectionUseCaseFactoryImpl dockConnectionUseCaseFactory =
                ((DockConnectionUseCaseFactoryImpl)
                        this.dockConnectionUseCaseFactoryProvider.get());
        CoroutineContext lightweightContext =
                ((CoroutineContext)
                        this.lightweightContextProvider.get());
        CoroutineContext backgroundContext =
                ((CoroutineContext)
                        this.backgroundContextProvider.get());
        CoroutineContext blockingContext =
                ((CoroutineContext)
                        this.blockingContextProvider.get());
        // Arguments pass the background context before the lightweight one, unlike the field
        // order.
        DockConnectionServiceBinder binder = new DockConnectionServiceBinder(
                dockConnectionUseCaseFactory, backgroundContext, lightweightContext, blockingContext);
        // With this, queryLocalInterface for the same descriptor in this process returns the
        // binder itself instead of a proxy.
        binder.attachInterface(binder, "com.google.android.apps.dreamliner.core.aidl.IDockConnectionService");
        return binder;
    }
}
