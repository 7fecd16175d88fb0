/*
 * Releases a connection while holding its mutex, and the current state decides the step. EMPTY is
 * left as it is, CONNECTING is only cleared back to EMPTY, and CONNECTED reports the session end
 * before it is cleared and unbound.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ReleaseIpcStubBlock(
  private val mutex: Mutex,
  private val connection: ImpulseConnection,
  private val packageName: String,
) {

  suspend fun run() =
    mutex.withLock {
      when (connection.state) {
        ConnectionState.EMPTY -> {
          // No-op
          Log.d(TAG, "no opt for releasing an EMPTY connection $packageName")
        }
        ConnectionState.CONNECTING -> {
          Log.d(
            TAG,
            "clear connection state for releasing a CONNECTING connection $packageName",
          )
          connection.switchToEmptyState()
        }
        ConnectionState.CONNECTED -> {
          Log.d(
            TAG,
            "unbindService for releasing a CONNECTED connection $packageName",
          )
          // This runs first, so the bind timestamps and stub are read while the connection is
          // still CONNECTED.
          connection.onSessionEnd(
            connection,
            connection.bindTimestampEpochMillis,
            connection.bindTimestampDeviceBootMillis,
            connection.ipcStub,
          )
          connection.switchToEmptyState()
          connection.unbindService()
        }
      }
    }
}
