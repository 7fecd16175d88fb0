package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.delay

internal class ReleaseIpcStubAfterDelay(private val connection: ImpulseConnection) {

  /**
   * Waits out the keep-alive window, then releases only if nothing marked the connection active
   * during it.
   */
  suspend fun run() {
    delay(connection.keepConnectionActiveMS)
    val packageName =
      connection.accessManager.getPackageForUid(connection.context, connection.uid)

    // Elapsed time is taken once so the check below uses a single fixed timestamp.
    val timeElapsed = connection.clock.millis() - connection.lastActiveTime
    // E.g. window 5000 ms, last activity 2000 ms ago: 2000 < 5000, so the connection stays.
    if (timeElapsed >= (connection.keepConnectionActiveMS)) {
      Log.d(TAG, "timeout happen: $packageName")
      // Check whether the service connection state should be switched to EMPTY. Checking and
      // updating the state is done while holding the mutex so that the operation is atomic.
      val packageNameToLog = connection.accessManager.getPackageForUid(connection.context, connection.uid)
      val mutex = connection.mutex
      ReleaseIpcStubBlock(mutex, connection, packageNameToLog).run()
    } else {
      Log.d(TAG, "timeout didn't happen: $packageName")
    }
  }
}
