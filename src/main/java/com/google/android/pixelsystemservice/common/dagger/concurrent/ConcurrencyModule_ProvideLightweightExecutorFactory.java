/*
 * Each get returns a new fixed pool sized by LIGHTWEIGHT_POOL_SIZE, for example six threads on an
 * eight-core device.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import java.util.concurrent.Executors;

public final class ConcurrencyModule_ProvideLightweightExecutorFactory implements Factory {
    @Override
    public final Object get() {
        return Executors.newFixedThreadPool(ConcurrencyModule.LIGHTWEIGHT_POOL_SIZE);
    }
}
