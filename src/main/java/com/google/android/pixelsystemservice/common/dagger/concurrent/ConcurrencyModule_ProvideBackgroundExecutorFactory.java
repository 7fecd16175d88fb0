/*
 * Each get returns a new fixed pool of four threads, and tasks beyond four wait in its queue.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import java.util.concurrent.Executors;

public final class ConcurrencyModule_ProvideBackgroundExecutorFactory implements Factory {
    @Override
    public final Object get() {
        return Executors.newFixedThreadPool(4);
    }
}
