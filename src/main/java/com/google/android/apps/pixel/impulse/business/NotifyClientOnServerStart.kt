/*
 * Resolves a package's uid for a given or current user, retrying with doubling delays plus random
 * jitter until the uid is found or the next wait would pass connectTimeoutOnStartMS. Once it has
 * the uid, it adds a ToClientConnection to the server's toClientConnections map unless one exists
 * for that uid. It then logs an API_SERVER_START event that carries the connection's IPC stub. A
 * missing package or a null proxy yields a null uid and another retry rather than an exception.
 */
package com.google.android.apps.pixel.impulse.business

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun ImpulseServer.notifyClientOnServerStart(
    pkgName: String,
    userId: Int?,
) {
    var uid: Int? = null

    var timeOffset = 0L
    var jitterInMS = 0L

    var timeoutMS = 1000L // 1s

    suspend fun delayWithJitter() {
        // Randomized result in [0, timeoutMS].
        jitterInMS = (0L..timeoutMS).random()
        delay(timeoutMS + jitterInMS)
    }

    // If connectTimeoutOnStartMS is below 1000, no lookup is attempted and the function returns
    // early. Example with 5000: the first lookup runs after 1000–2000 ms. With jitter 500,
    // timeOffset is 1500 and timeoutMS becomes 2000, and 3500 ≤ 5000, so a 2000–4000 ms wait
    // follows. With jitter 0, timeOffset reaches 3500 and timeoutMS becomes 4000, and 7500 > 5000
    // ends the loop.
    if (uid == null && timeOffset + timeoutMS <= connectTimeoutOnStartMS) {
        delayWithJitter()
        while (true) {
            timeOffset += jitterInMS + timeoutMS
            val activityManagerProxy = accessManager.activityManagerProxy
            uid =
                try {
                    if (accessManager.packageManagerProxy != null && activityManagerProxy != null) {
                        try {
                            // A null userId falls back to the current foreground user.
                            context.packageManager
                                .getApplicationInfoAsUser(
                                    pkgName,
                                    0,
                                    userId ?: ActivityManager.getCurrentUser(),
                                )
                                .uid
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("ImpulseAccessManager", "$pkgName was not installed on user $userId.", e)
                            null
                        }
                    } else {
                        Log.e("ImpulseAccessManager", "Package manager proxy or activity manager proxy is null")
                        null
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("ImpulseAccessManager", "$pkgName was not installed.", e)
                    null
                }
            if (uid != null) break
            Log.w(
                "ImpulseServer",
                "Can not find package $pkgName. " +
                    "Will retry in about ${timeoutMS}(ms) if timeout will not happen " +
                    "(It waited $timeOffset(ms) already).",
            )
            timeoutMS = timeoutMS shl 1
            if (uid != null) break
            // Break if any further retry will lead to timeout.
            if (timeOffset + timeoutMS > connectTimeoutOnStartMS) break
            delayWithJitter()
        }
    }
    if (uid == null) {
        Log.w(
            "ImpulseServer",
            "Can not find package $pkgName within $connectTimeoutOnStartMS.",
        )
        return
    }

    // An existing connection for this uid is kept, and no start event is logged for it.
    if (toClientConnections.containsKey(uid)) {
        Log.i("ImpulseServer", "$uid already registered during server#start.")
        return
    }

    toClientConnections.putIfAbsent(uid, ToClientConnection(this, uid))
    val stub = toClientConnections[uid]?.obtainIpcStub()
    impulseLogger.log(
        uid = Process.myUid(),
        targetUid = uid,
        apiName = ApiName.API_SERVER_START,
        logInfo = {
            client = stub
            this.pkgName = pkgName
            toClientConnections = this@notifyClientOnServerStart.toClientConnections
        },
    )
}
