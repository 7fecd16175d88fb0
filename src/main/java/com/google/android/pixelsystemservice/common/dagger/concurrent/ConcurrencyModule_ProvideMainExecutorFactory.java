/*
 * A Dagger factory whose get() returns the main-thread executor of the Context it obtains from
 * contextProvider.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

/**
 * Provides the main executor of the injected context.
 */
public final class ConcurrencyModule_ProvideMainExecutorFactory implements Factory {
    public Provider contextProvider;

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        int lightweightPoolSize = ConcurrencyModule.LIGHTWEIGHT_POOL_SIZE;
        Executor executor = context.getMainExecutor();
        // Throws NullPointerException if the Context returns no executor, so get() never yields
        // null.
        executor.getClass();
        return executor;
    }
}
