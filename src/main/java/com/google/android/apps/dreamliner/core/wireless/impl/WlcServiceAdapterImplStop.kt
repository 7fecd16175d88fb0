/*
 * Runs on the scope being stopped, taking the adapter whose callback and stored scope it resets.
 */
package com.google.android.apps.dreamliner.core.wireless.impl

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Unregisters the callback, cancels this scope and clears the stored scope. */
internal suspend fun CoroutineScope.stopCoroutine(impl: WlcServiceAdapterImpl) {
  impl.unregisterCallback()
  val exception = CancellationException("stop called")
  exception.initCause(null)
  val job =
    this.coroutineContext[Job]
      ?: error("Scope cannot be cancelled because it does not have a job: $this")
  job.cancel(exception)
  impl.coroutineScope.set(null)
}
