/*
 * Builds a PerformanceCountersService by taking the execution environment and StatsManager from
 * their providers, creating a new pull-atom callback, and assigning these plus the delegate
 * factory to the service's public fields. Each get call returns a new service. The service holds
 * the delegate factory itself, not a built value, so it can ask for later instances when
 * restarted.
 */
package com.google.android.pixelsystemservice.performancecounters;

import android.app.StatsManager;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class PerformanceCountersService_Factory implements Factory {
    public Provider envProvider;
    public DelegateFactory providerProvider;
    public ServicesModule_Companion_ProvideStatsManagerFactory statsManagerProvider;

    @Override
    public final Object get() {
        ManagedExecutionEnvironment managedExecutionEnvironment = (ManagedExecutionEnvironment) this.envProvider.get();
        DelegateFactory delegateFactory = this.providerProvider;
        StatsManager statsManager = (StatsManager) this.statsManagerProvider.get();
        StatsPullAtomCallbackImpl statsPullAtomCallback = new StatsPullAtomCallbackImpl();
        // The fence keeps the callback's constructor writes from being reordered past the later
        // stores that publish it.
        VarHandle.storeStoreFence();
        // Only the environment is null-checked; a null StatsManager is allowed because the service
        // logs instead of registering.
        managedExecutionEnvironment.getClass();
        PerformanceCountersService performanceCountersService = new PerformanceCountersService();
        performanceCountersService.env = managedExecutionEnvironment;
        performanceCountersService.provider = delegateFactory;
        performanceCountersService.statsManager = statsManager;
        performanceCountersService.statsPullAtomCallback = statsPullAtomCallback;
        // The second fence orders the field assignments before the returned reference can be seen
        // by another thread.
        VarHandle.storeStoreFence();
        return performanceCountersService;
    }
}
