package com.google.android.apps.dreamliner.core.service;

import com.google.android.apps.dreamliner.core.domain.impl.DockConnectionUseCaseFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.SynchronizedLazyImpl;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.MutexKt;

public final class DockConnectionServiceBinder_Factory implements Factory {
    public Provider dockConnectionUseCaseFactoryProvider;

    public Provider lightweightContextProvider;

    public Provider backgroundContextProvider;

    public Provider blockingContextProvider;

    /**
     * Each call builds a new binder with its own lock and its own history list.
     */
    @Override
    public final Object get() {
        // All four providers are resolved eagerly here, but the use case itself is not.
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
        Object logger = DockConnectionServiceBinder.logger;
        DockConnectionServiceBinder binder = new DockConnectionServiceBinder();
        // Registers the binder as the local implementation of this descriptor, so same-process
        // callers get it directly. The string must match the interface name clients use.
        binder.attachInterface(binder, "com.google.android.apps.dreamliner.core.aidl.IDockConnectionService");
        binder.lightweightContext = lightweightContext;
        binder.backgroundContext = backgroundContext;
        binder.blockingContext = blockingContext;
        // The use case is created lazily from the factory on first access
        binder.dockConnectionUseCase$delegate = new SynchronizedLazyImpl(
                () -> dockConnectionUseCaseFactory.wlcServiceDockConnectionUseCase.get());
        // Callbacks get a coroutine mutex of their own. The history list is a plain ArrayList with
        // no locking of its own.
        binder.callbacksLock = MutexKt.Mutex();
        binder.dockConnectionEventHistories = new ArrayList<>();
        VarHandle.storeStoreFence();
        return binder;
    }
}
