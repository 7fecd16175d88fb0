/*
 * Supplies a ContextualAwarenessService on each get(), reading the context, coroutine dispatcher
 * and execution environment from their providers at call time. The DelegateFactory is passed
 * through as the provider object itself rather than as a value taken from it. newInstance builds a
 * new ContextualAwarenessService$Injector for every service it creates, so no two services share
 * one.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextualAwarenessService_Factory implements Factory {
    public Provider contextProvider;
    public Provider dispatcherProvider;
    public Provider envProvider;
    public DelegateFactory providerProvider;

    @Override
    public final Object get() {
        return newInstance((Context) this.contextProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get(), (ManagedExecutionEnvironment) this.envProvider.get(), this.providerProvider);
    }

    public static ContextualAwarenessService newInstance(Context context, CoroutineDispatcher coroutineDispatcher, ManagedExecutionEnvironment env, DelegateFactory providerProvider) {
        return new ContextualAwarenessService(context, coroutineDispatcher, env, providerProvider, new ContextualAwarenessService$Injector());
    }
}
