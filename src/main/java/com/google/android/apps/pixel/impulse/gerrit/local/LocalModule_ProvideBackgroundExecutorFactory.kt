/*
 * Dagger factory that wraps the background executor as a coroutine dispatcher and asks the
 * ManagedExecutionEnvironment for an executor built from it. The result is typed Any.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment_Factory
import dagger.internal.Factory
import dagger.internal.Provider
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class LocalModule_ProvideBackgroundExecutorFactory(
  private val backgroundExecutorProvider: Provider<Executor>,
  private val envProvider: ManagedExecutionEnvironment_Factory
) : Factory<Any> {
  override fun get(): Any {
    val backgroundExecutor = backgroundExecutorProvider.get()
    // The environment factory's result is cast here. A different runtime type would throw
    // ClassCastException.
    val env = envProvider.get() as ManagedExecutionEnvironment
    return env.getExecutor(backgroundExecutor.asCoroutineDispatcher())
  }
}
