/*
 * Returns the process-wide Dispatchers.IO dispatcher from kotlinx.coroutines rather than building
 * a new one.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideBgDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        return Dispatchers.getIO();
    }
}
