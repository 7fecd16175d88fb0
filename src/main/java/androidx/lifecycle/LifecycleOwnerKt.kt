/*
 * Returns the service's single shared lifecycle coroutine scope, creating it lazily and publishing
 * it by compare-and-set.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.internal.MainDispatcherLoader

val LifecycleService.lifecycleScope: LifecycleCoroutineScopeImpl
    get() {
      val registry = dispatcher.registry
      // Retries because another thread may install a scope between the read and the
      // compare-and-set; the next pass then returns that one.
      while (true) {
        val existing = registry.internalScopeRef.base.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
          return existing
        }
        val scheduler = Dispatchers.Default
        val dispatcher = MainDispatcherLoader.dispatcher
        // SupervisorJob keeps one failing child from cancelling its siblings.
        val newScope = LifecycleCoroutineScopeImpl(
          lifecycle = registry,
          coroutineContext = SupervisorJob() + dispatcher.immediate,
        )
        if (
          registry.internalState === Lifecycle.State.DESTROYED
        ) {
          // The lifecycle is already destroyed, so the new scope starts out cancelled.
          newScope.coroutineContext.cancel()
        }
        if (
          registry.internalScopeRef.base.compareAndSet(null, newScope)
        ) {
          // Only the scope that won the race is registered; a losing candidate is discarded.
          newScope.register()
          return newScope
        }
      }
}
