/*
 * Pushes the binder's stored dock-connection events to one callback in stored order, logging the
 * full history first.
 */
package com.google.android.apps.dreamliner.core.service

import android.os.RemoteException
import com.google.android.apps.dreamliner.core.aidl.DockConnection
import com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/** Replays the dock-connection history to the callback, yielding after each event. */
private suspend fun CoroutineScope.replayDockConnectionEventHistory(
  binder: DockConnectionServiceBinder,
  callback: IDockConnectionCallback,
) {
  DockConnectionServiceBinder.logger.atFine().log("history: %s", binder.dockConnectionEventHistories)
  // A RemoteException from any send ends the whole loop, so later events are skipped and only a
  // warning is logged.
  try {
    for (dockConnection: DockConnection in binder.dockConnectionEventHistories) {
      callback.onDockConnectionChanged(dockConnection)
      // Also throws CancellationException if the job was cancelled, which this catch does not
      // handle, so cancellation stops the replay.
      yield()
    }
  } catch (e: RemoteException) {
    DockConnectionServiceBinder.logger.atWarning().withCause(e).log("fail to send history to callback")
  }
}
