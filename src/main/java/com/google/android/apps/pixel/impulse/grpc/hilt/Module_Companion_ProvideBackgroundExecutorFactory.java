/*
 * Dagger factory that returns the executor from its provider, cast and null-checked.
 */
package com.google.android.apps.pixel.impulse.grpc.hilt;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class Module_Companion_ProvideBackgroundExecutorFactory implements Factory {
    public Provider backgroundExecutorProvider;

    @Override
    public final Object get() {
        Executor executor = (Executor) backgroundExecutorProvider.get();
        // Throws NullPointerException if the provider yields null, so no caller ever receives a
        // null executor.
        executor.getClass();
        return executor;
    }
}
