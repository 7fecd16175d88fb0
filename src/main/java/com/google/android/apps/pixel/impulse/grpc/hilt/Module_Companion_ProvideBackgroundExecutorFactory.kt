/*
 * Dagger factory for the background Executor. get() takes one from the injected provider and
 * passes it through provideBackgroundExecutor unchanged, so each call returns whatever the
 * provider yields.
 */
package com.google.android.apps.pixel.impulse.grpc.hilt

import dagger.internal.Factory
import dagger.internal.Provider

import java.util.concurrent.Executor

class Module_Companion_ProvideBackgroundExecutorFactory(
  val backgroundExecutorProvider: Provider<Executor>
) : Factory<Executor> {
  override fun get(): Executor = Companion.provideBackgroundExecutor(backgroundExecutorProvider.get())

  public companion object {
    @JvmStatic
    public fun provideBackgroundExecutor(backgroundExecutor: Executor): Executor =
        backgroundExecutor
  }
}
