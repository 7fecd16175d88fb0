package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Under the state mutex, moves a CONNECTING connection to CONNECTED, stores the IPC stub
 * and hands the current head channel out through [outHead].
 */
private suspend fun ImpulseConnection.onServiceConnectedLocked(
    connectionStateMutex: Mutex,
    packageName: String?,
    ipcStub: Any,
    outHead: Ref.ObjectRef<Channel<Any>?>,
) {
    // The state is read and changed only under this mutex, so a release cannot interleave with
    // this transition.
    connectionStateMutex.withLock {
        when (state) {
        ConnectionState.EMPTY -> {
            Log.d(
              "ImpulseConnection",
              "onServiceConnected for an EMPTY connection $packageName"
            )
            // A release during CONNECTING already reset to EMPTY, so this late binding is undone
            // instead of kept.
            unbindService()
        }
        ConnectionState.CONNECTING -> {
            state = ConnectionState.CONNECTED
            this.ipcStub = ipcStub
            // The head is captured under the lock so the stub can be sent after it is released.
            outHead.element = head
        }
        ConnectionState.CONNECTED -> Log.e(
              "ImpulseConnection",
              "Impossible branch: onServiceConnected for a CONNECTED connection $packageName"
            )
      }
    }
}
