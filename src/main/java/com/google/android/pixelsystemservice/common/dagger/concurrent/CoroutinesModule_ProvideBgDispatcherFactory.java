package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutinesModule_ProvideBgDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final DefaultScheduler defaultScheduler = Dispatchers.Default;
        // Background work goes to the shared IO dispatcher, not the Default one.
        return DefaultIoScheduler.INSTANCE;
    }
}
