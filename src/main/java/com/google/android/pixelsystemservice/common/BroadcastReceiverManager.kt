/*
 * Tracks broadcast receivers for a context; on an environment error it unregisters them all while
 * holding the list's lock, then empties the list.
 */
package com.google.android.pixelsystemservice.common

import android.content.BroadcastReceiver
import android.content.Context
import java.util.function.Consumer

class BroadcastReceiverManager (val context: Context, env: ManagedExecutionEnvironment) {
  val receivers: MutableList<BroadcastReceiver> = ArrayList()

  init {
    // Drop every registered receiver once the environment fails.
    env.invokeOnError(Consumer<Throwable> {
      synchronized(receivers) {
        for (receiver in receivers) {
          // Failures are ignored so the loop reaches every receiver and the list is still cleared.
          try {
            context.unregisterReceiver(receiver)
          } catch (e: Exception) {
          }
        }
        receivers.clear()
      }
    })
  }

}
