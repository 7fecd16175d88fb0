/*
 * Builds a WatchChargerServiceProviderImpl on each get() call, injecting the background coroutine
 * dispatcher that a memoizing DoubleCheck provider hands out, so all instances built here share
 * that one cached dispatcher.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WatchChargerServiceProviderImpl_Factory implements Factory {
    public DoubleCheck backgroundDispatcherProvider;

    @Override
    public final Object get() {
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) this.backgroundDispatcherProvider.get();
        // getClass() acts as a null check: a null dispatcher throws NullPointerException before
        // any instance is created.
        coroutineDispatcher.getClass();
        WatchChargerServiceProviderImpl watchChargerServiceProviderImpl = new WatchChargerServiceProviderImpl();
        watchChargerServiceProviderImpl.backgroundDispatcher = coroutineDispatcher;
        // Keeps the dispatcher store ordered before the store that publishes the returned
        // reference.
        VarHandle.storeStoreFence();
        return watchChargerServiceProviderImpl;
    }
}
