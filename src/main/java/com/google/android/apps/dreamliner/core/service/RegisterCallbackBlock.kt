/*
 * Registers a callback and replays the recorded history to it, under the same lock the collector
 * holds. Each event is therefore either broadcast to the callback or present in its replay.
 */
package com.google.android.apps.dreamliner.core.service

import com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Represents a block to register a callback to an instance of binder. */
internal class RegisterCallbackBlock(
  private val binder: DockConnectionServiceBinder,
  private val callback: IDockConnectionCallback?,
) {

  suspend operator fun invoke() {
    binder.callbacksLock.withLock {
      DockConnectionServiceBinder.logger.atInfo().log("[registerCallback] callback=%s", callback)
      // A null callback is only logged.
      callback?.let {
        binder.callbacks.register(it)
        withContext(binder.blockingContext) { binder.replayDockConnectionEventHistory(it) }
      }
    }
  }
}
