/*
 * Supplies the background executor: it reads a plain Executor and a ManagedExecutionEnvironment
 * from their providers, rejects either if null, wraps the executor as a coroutine dispatcher, and
 * returns what the environment's getExecutor gives back for that dispatcher.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

public final class LocalModule_ProvideBackgroundExecutorFactory implements Factory {
    public Provider backgroundExecutorProvider;
    public Provider envProvider;

    @Override
    public final Object get() {
        Executor executor = (Executor) this.backgroundExecutorProvider.get();
        ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) this.envProvider.get();
        // Both providers are called before either check, so an exception from the environment
        // provider comes first even when the executor is null.
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        if (env == null) {
            throw new NullPointerException("env");
        }
        // ExecutorsKt.from turns the plain Executor into a coroutine dispatcher before handing it
        // to the environment.
        return env.getExecutor(ExecutorsKt.from(executor));
    }
}
