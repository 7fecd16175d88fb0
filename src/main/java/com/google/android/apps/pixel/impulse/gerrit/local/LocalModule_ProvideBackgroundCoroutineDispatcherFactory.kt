/*
 * Dagger factory that wraps the executor from the provider in a coroutine dispatcher. Each get
 * call creates a new dispatcher wrapper.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import dagger.internal.Factory
import dagger.internal.Provider
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class LocalModule_ProvideBackgroundCoroutineDispatcherFactory(
  private val backgroundExecutorProvider: Provider<Executor>
) : Factory<CoroutineDispatcher> {
  override fun get(): CoroutineDispatcher = backgroundExecutorProvider.get().asCoroutineDispatcher()
}
