/*
 * Wraps the injected background Executor as a coroutine dispatcher. Each get() creates a new
 * dispatcher over whatever executor the provider returns, so coroutines dispatched on it run on
 * that executor's threads.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class LocalModule_ProvideBackgroundCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  public Provider backgroundExecutorProvider;

  @Override
  public CoroutineDispatcher get() {
    Executor backgroundExecutor = (Executor) backgroundExecutorProvider.get();
    return ExecutorsKt.from(backgroundExecutor);
  }
}
