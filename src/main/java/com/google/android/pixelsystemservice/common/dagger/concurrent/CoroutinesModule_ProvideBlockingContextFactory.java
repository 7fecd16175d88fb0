/*
 * Adapts the Executor from executorProvider into a coroutine dispatcher with ExecutorsKt.from,
 * wrapping it anew on each call; a null executor fails at the getClass check.
 */
package com.google.android.pixelsystemservice.common.dagger.concurrent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

public final class CoroutinesModule_ProvideBlockingContextFactory implements Factory {
    public DoubleCheck executorProvider;

    @Override
    public final Object get() {
        final Executor executor = (Executor) executorProvider.get();
        executor.getClass();
        return ExecutorsKt.from(executor);
    }
}
