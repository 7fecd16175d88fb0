/*
 * Builds a DelayRestartHelper by fetching the start-time data store and assigning it to the
 * helper's field. The assignment happens after the no-argument constructor runs, so the field is
 * unset until that point.
 */
package com.google.android.apps.pixel.impulse.utils;

import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseStartTimeDataStore;
import com.google.android.apps.pixel.impulse.gerrit.local.LocalModule_ProvideImpulseStartTimeDataStoreFactory;

import dagger.internal.Factory;

public final class DelayRestartHelper_Factory implements Factory {
    /**
     * Typed as the concrete data-store factory rather than a generic Provider, and its get()
     * result is cast to the store type.
     */
    public LocalModule_ProvideImpulseStartTimeDataStoreFactory impulseStartTimeDataStoreProvider;

    @Override
    public final Object get() {
        ImpulseStartTimeDataStore impulseStartTimeDataStore;
        impulseStartTimeDataStore = (ImpulseStartTimeDataStore) this.impulseStartTimeDataStoreProvider.get();
        DelayRestartHelper delayRestartHelper = new DelayRestartHelper();
        delayRestartHelper.impulseStartTimeDataStore = impulseStartTimeDataStore;
        return delayRestartHelper;
    }
}
