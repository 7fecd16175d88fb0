/*
 * Each get call builds a new scheduled thread pool with four core threads and returns it as a
 * plain Object.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ConcurrencyModule_ProvideScheduledBackgroundExecutorFactory implements Factory {

    @Override
    public final Object get() {
        int poolSize = ConcurrencyModule.LIGHTWEIGHT_POOL_SIZE;
        ScheduledExecutorService scheduledExecutorServiceNewScheduledThreadPool = Executors.newScheduledThreadPool(4);
        // Calling getClass() serves as a null check: a null executor would throw
        // NullPointerException here.
        scheduledExecutorServiceNewScheduledThreadPool.getClass();
        return scheduledExecutorServiceNewScheduledThreadPool;
    }
}
