/*
 * Builds an ImpulseLoggerImpl that logs inside its own coroutine scope on the background
 * dispatcher and uses system UTC as its real-world clock. If a non-business scope is supplied,
 * ScopeConsumer passes it to the logger.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import com.google.android.apps.pixel.impulse.local.ImpulseLoggerImpl
import com.google.android.apps.pixel.impulse.local.ScopeConsumer
import dagger.internal.Factory
import dagger.internal.Provider
import java.time.Clock
import java.util.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class LocalModule_ProvideImpulseLoggerFactory(
  private val backgroundDispatcherProvider: Provider<CoroutineDispatcher>,
  private val nonBusinessScopeProvider: Provider<Optional<CoroutineScope>>
) : Factory<ImpulseLoggerImpl> {
  override fun get(): ImpulseLoggerImpl = provideImpulseLogger(backgroundDispatcherProvider.get(),
      nonBusinessScopeProvider.get())

  companion object {
    @JvmStatic
    fun provideImpulseLogger(backgroundDispatcher: CoroutineDispatcher,
        nonBusinessScope: Optional<CoroutineScope>): ImpulseLoggerImpl {
      // No Job is given here, so CoroutineScope adds a new one. Each logger therefore gets a
      // separate scope.
      val scope = CoroutineScope(backgroundDispatcher)
      val impl = ImpulseLoggerImpl()
      impl.realWorldClock = Clock.systemUTC()
      impl.loggingScope = scope
      // An empty Optional skips this step, and the logger is left without a non-business scope.
      nonBusinessScope.ifPresent(ScopeConsumer(impl))
      return impl
    }
  }
}
