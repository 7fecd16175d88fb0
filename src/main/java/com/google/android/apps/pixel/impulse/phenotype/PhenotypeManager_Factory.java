/*
 * Dagger factory that builds a PhenotypeManager from the provided callback set and seeds its
 * interval defaults before returning it.
 */
package com.google.android.apps.pixel.impulse.phenotype;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class PhenotypeManager_Factory implements Factory {
    public InstanceFactory phenotypeUpdateCallbacksProvider;

    @Override
    public final Object get() {
        Set instance = (Set) this.phenotypeUpdateCallbacksProvider.get();
        // A null callback set throws here, before the manager is constructed.
        instance.getClass();
        PhenotypeManager phenotypeManager = new PhenotypeManager(instance);
        // Same 100 ms floor that updatePhenotypeFlags enforces on the sampling interval and the
        // query delay.
        phenotypeManager.minTemperatureSamplingIntervalMs = 100L;
        phenotypeManager.usageStatsQueryPeriodMillis = 1000L;
        phenotypeManager.usageStatsQueryDelayMillis = 100L;
        // Orders the default writes before the reference is published, so another thread that sees
        // the manager also sees 100, 1000 and 100 rather than zeros.
        VarHandle.storeStoreFence();
        return phenotypeManager;
    }
}
