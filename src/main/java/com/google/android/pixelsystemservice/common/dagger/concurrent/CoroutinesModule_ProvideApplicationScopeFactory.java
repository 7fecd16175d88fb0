/*
 * Wraps the dispatcher from dispatcherProvider in a new CoroutineScope on each call; the getClass
 * call throws NullPointerException if that dispatcher is null.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutinesModule_ProvideApplicationScopeFactory implements Factory {
    public DoubleCheck dispatcherProvider;

    @Override
    public final Object get() {
        final CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) dispatcherProvider.get();
        coroutineDispatcher.getClass();
        return CoroutineScopeKt.CoroutineScope(coroutineDispatcher);
    }
}
