/*
 * Returns Dispatchers.Default unchanged; the getClass call is a null check that throws rather than
 * letting null pass on.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideLightweightDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        defaultScheduler.getClass();
        return defaultScheduler;
    }
}
