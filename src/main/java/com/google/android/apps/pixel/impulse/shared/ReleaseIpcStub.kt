/*
 * Releases a connection under the given mutex, acting on its state. An EMPTY connection is left
 * alone, a CONNECTING one is reset to empty, and a CONNECTED one reports its session end, is reset
 * to empty and then unbound.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun ImpulseConnection.releaseIpcStubLocked(mutex: Mutex, packageName: String) {
  mutex.withLock {
    when (this.state) {
      ConnectionState.EMPTY ->
        Log.d("ImpulseConnection", "no opt for releasing an EMPTY connection $packageName")
      ConnectionState.CONNECTING -> {
        Log.d(
          "ImpulseConnection",
          "clear connection state for releasing a CONNECTING connection $packageName",
        )
        this.switchToEmptyState()
      }
      ConnectionState.CONNECTED -> {
        Log.d(
          "ImpulseConnection",
          "unbindService for releasing a CONNECTED connection $packageName",
        )
        // This runs before switchToEmptyState, so the callback gets this session's bind timestamps
        // and stub.
        this.onSessionEnd.invoke(
          this,
          this.bindTimestampEpochMillis,
          this.bindTimestampDeviceBootMillis,
          this.ipcStub,
        )
        this.switchToEmptyState()
        // Unbinding comes after the state is already EMPTY.
        this.unbindService()
      }
    }
  }
}
