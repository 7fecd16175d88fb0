/*
 * Handles a service-connected callback while holding the mutex, so the state check and update are
 * atomic. A CONNECTING connection becomes CONNECTED, keeps the IPC stub and puts its head into
 * current. An EMPTY one is unbound, and a CONNECTED one is only logged.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OnServiceConnectedBlock(
  private val mutex: Mutex,
  private val connection: ImpulseConnection,
  private val packageName: String,
  private val ipcStub: Any?,
  private val current: Ref.ObjectRef<Any?>,
) {

  suspend fun run() =
    mutex.withLock {
      when (connection.state) {
        ConnectionState.EMPTY -> {
          Log.d(
            TAG,
            "onServiceConnected for an " + "EMPTY connection " + packageName,
          )
          connection.unbindService()
        }
        ConnectionState.CONNECTING -> {
          connection.state = ConnectionState.CONNECTED
          connection.ipcStub = ipcStub
          // The EMPTY and CONNECTED branches leave current untouched, so it keeps whatever the
          // caller stored there.
          current.element = connection.head
        }
        ConnectionState.CONNECTED -> {
          Log.e(
            TAG,
            "Impossible branch: onServiceConnected for a CONNECTED " +
              "connection " + packageName,
          )
        }
      }
    }
}
