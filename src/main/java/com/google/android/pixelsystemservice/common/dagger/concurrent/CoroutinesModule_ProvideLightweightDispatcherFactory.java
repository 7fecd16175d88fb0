package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutinesModule_ProvideLightweightDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final DefaultScheduler defaultScheduler = Dispatchers.Default;
        defaultScheduler.getClass();
        // Lightweight coroutines share Dispatchers.Default, not the lightweight executor pool.
        return defaultScheduler;
    }
}
