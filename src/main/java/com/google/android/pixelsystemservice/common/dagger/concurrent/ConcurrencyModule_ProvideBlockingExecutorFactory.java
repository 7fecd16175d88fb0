/*
 * Each get returns a new cached pool, which creates threads on demand and reuses idle ones.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import java.util.concurrent.Executors;

public final class ConcurrencyModule_ProvideBlockingExecutorFactory implements Factory {
    @Override
    public final Object get() {
        return Executors.newCachedThreadPool();
    }
}
