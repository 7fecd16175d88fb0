/*
 * Waits one keep-alive period, then releases the connection through releaseIpcStubLocked only if
 * lastActiveTime was not updated within that period; otherwise it only logs.
 */
package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.delay

suspend fun ImpulseConnection<*>.checkIdleTimeout() {
  // Activity recorded during this wait makes the check below skip the release.
  delay(keepConnectionActiveMS)

  val packageForUid = accessManager.getPackageForUid(context, uid)

  // the connection was active again within the keep-alive window
  if (clock.millis() - lastActiveTime < keepConnectionActiveMS) {
    Log.d("ImpulseConnection", "timeout didn't happen: $packageForUid")
  } else {
    Log.d("ImpulseConnection", "timeout happen: $packageForUid")
    val packageName = accessManager.getPackageForUid(context, uid)
    releaseIpcStubLocked(mutex, packageName)
  }
}
