/*
 * Returns Dispatchers.Main.immediate, which runs work at once when the caller is already on the
 * main thread instead of posting it, after a getClass null check.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutinesModule_ProvideMainDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        final CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        final MainCoroutineDispatcher handlerContext = Dispatchers.getMain().getImmediate();
        handlerContext.getClass();
        return handlerContext;
    }
}
