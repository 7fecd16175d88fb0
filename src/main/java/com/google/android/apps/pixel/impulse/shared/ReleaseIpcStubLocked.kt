/*
 * Releases a connection under the state mutex, according to its state: EMPTY is only logged,
 * CONNECTING is reset to empty, and CONNECTED reports the session end with its bind timestamps and
 * IPC stub, then resets and unbinds.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private suspend fun ImpulseConnection.releaseIpcStubLocked(
    connectionStateMutex: Mutex,
    packageName: String?,
) {
    connectionStateMutex.withLock {
        when (state) {
        ConnectionState.EMPTY -> Log.d(
              "ImpulseConnection",
              "no opt for releasing an EMPTY connection $packageName"
            )
        ConnectionState.CONNECTING -> {
            Log.d(
              "ImpulseConnection",
              "clear connection state for releasing a CONNECTING connection $packageName"
            )
            // Only the state is reset here: no session-end callback runs and unbindService is not
            // called.
            switchToEmptyState()
        }
        ConnectionState.CONNECTED -> {
            Log.d(
              "ImpulseConnection",
              "unbindService for releasing a CONNECTED connection $packageName"
            )
            // Save on-session-end before states are reset.
            val onSessionEnd = onSessionEnd
            // The callback runs while the mutex is still held.
            onSessionEnd(
              this,
              bindTimestampEpochMillis,
              bindTimestampDeviceBootMillis,
              ipcStub,
            )
            switchToEmptyState()
            unbindService()
        }
      }
    }
}
