/*
 * Builds a WatchChargerServiceConnectionManager wired to a provider from
 * WatchChargerServiceProviderImpl_Factory, and each get creates a new manager.
 */
package com.google.android.wearable.pixel.pdms.chargingquality;

import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class WatchChargerServiceConnectionManager_Factory implements Factory {
    public WatchChargerServiceProviderImpl_Factory watchChargerServiceProvider;

    @Override
    public final Object get() {
        WatchChargerServiceProviderImpl watchChargerServiceProviderImpl = (WatchChargerServiceProviderImpl) this.watchChargerServiceProvider.get();
        WatchChargerServiceConnectionManager watchChargerServiceConnectionManager = new WatchChargerServiceConnectionManager();
        watchChargerServiceConnectionManager.watchChargerServiceProvider = watchChargerServiceProviderImpl;
        // Makes the provider field write visible before the manager is returned to other threads.
        VarHandle.storeStoreFence();
        return watchChargerServiceConnectionManager;
    }
}
