/*
 * Creates a new ManagedExecutionEnvironment on each get(), passing it the CoroutineDispatcher that
 * mainDispatcherProvider supplies at that moment.
 */
package com.google.android.pixelsystemservice.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ManagedExecutionEnvironment_Factory implements Factory {
    public Provider mainDispatcherProvider;

    @Override
    public final Object get() {
        return new ManagedExecutionEnvironment((CoroutineDispatcher) mainDispatcherProvider.get());
    }
}
