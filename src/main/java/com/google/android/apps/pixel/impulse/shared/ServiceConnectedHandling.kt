/*
 * Handles a service-connected callback under the given mutex, acting on the connection's state. A
 * CONNECTING connection becomes CONNECTED and stores the stub, and its head channel is written
 * into the caller's ref; an EMPTY one is unbound; a CONNECTED one only logs an error.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun ImpulseConnection.onServiceConnectedLocked(
  mutex: Mutex,
  packageName: String,
  ipcStub: Any?,
  current: Ref.ObjectRef<Channel<Any?>?>,
) {
  mutex.withLock {
    when (this.state) {
      ConnectionState.EMPTY -> {
        Log.d("ImpulseConnection", "onServiceConnected for an EMPTY connection $packageName")
        // An EMPTY connection does not keep this binding, so it is undone at once.
        this.unbindService()
      }
      ConnectionState.CONNECTING -> {
        this.state = ConnectionState.CONNECTED
        this.ipcStub = ipcStub
        // hand the waiting channel to the caller so the stub is sent outside the lock
        current.element = this.head
      }
      // The ref stays untouched here, so the caller gets no channel from this branch.
      ConnectionState.CONNECTED -> {
        Log.e("ImpulseConnection", "Impossible branch: onServiceConnected for a CONNECTED connection $packageName")
      }
    }
  }
}
