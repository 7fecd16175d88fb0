/*
 * Looks up the UID of one allowed package, retrying with delays that double and get random jitter,
 * until the UID is found or the next base delay would pass connectTimeoutOnStartMS. Once the UID
 * is found, it creates a connection for that UID only if toClientConnections has none yet. It then
 * calls onServerStart on the connection's IPC stub inside impulseLogger.log, tagged
 * API_SERVER_START.
 */
package com.google.android.apps.pixel.impulse.business

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import kotlinx.coroutines.delay

/**
 * Waits with a growing, randomized back-off until [allowedPackage] can be found, then connects to
 * that client and reports the server start to it.
 */
internal suspend inline fun ImpulseServer.notifyClientOnServerStartJob(
    allowedPackage: String,
    currentUser: Int?
) {
    var foundUid: Int? = null
    var retryIntervalMS = 1000L
    var waitedMS = 0L
    // Only the base interval is checked against the timeout, not the jitter. With a 5000ms
    // timeout, the first round might wait 1500ms and the second 3000ms, leaving waitedMS at 4500
    // with an interval of 4000. Since 4500 + 4000 > 5000, the loop stops there.
    while (foundUid == null && waitedMS + retryIntervalMS <= connectTimeoutOnStartMS) {
        // The jitter is drawn from 0 to the interval inclusive, so each sleep lasts between one
        // and two base intervals.
        val jitterMS = (0L..retryIntervalMS).random()
        delay(retryIntervalMS + jitterMS)
        waitedMS += retryIntervalMS + jitterMS
        foundUid = try {
            // If either proxy is null, this round does no lookup at all and counts as a miss, so
            // the loop retries.
            if (accessManager.packageManagerProxy != null && accessManager.activityManagerProxy != null) {
                try {
                    // An explicit currentUser wins; a null one falls back to the user in the
                    // foreground at lookup time.
                    context.packageManager.getApplicationInfoAsUser(
                        allowedPackage,
                        0,
                        currentUser ?: ActivityManager.getCurrentUser(),
                    ).uid
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e(
                        "ImpulseAccessManager",
                        "$allowedPackage was not installed on user $currentUser.",
                        e,
                    )
                    null
                }
            } else {
                Log.e("ImpulseAccessManager", "Package manager proxy or activity manager proxy is null")
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("ImpulseAccessManager", "$allowedPackage was not installed.", e)
            null
        }
        if (foundUid == null) {
            Log.w(
                "ImpulseServer",
                "Can not find package $allowedPackage. Will retry in about ${retryIntervalMS}(ms) " +
                    "if timeout will not happen (It waited ${waitedMS}(ms) already).",
            )
            // The interval doubles only after a miss: 1000, 2000, 4000ms and so on.
            retryIntervalMS = retryIntervalMS shl 1
        }
    }
    // A UID that is already registered, for example by register running first, is left alone and
    // is not sent onServerStart.
    foundUid?.also { uid ->
        if (toClientConnections.containsKey(uid)) {
            Log.i(
                "ImpulseServer",
                "$uid already registered during server#start.",
            )
        } else {
            // putIfAbsent still guards against a connection added between containsKey and this
            // line.
            toClientConnections.putIfAbsent(uid, ImpulseServerToClientConnection(this, uid))
            val client = toClientConnections[uid]?.obtainIpcStub()
            impulseLogger.log(
                myUid = Process.myUid(),
                browserUid = uid,
                apiName = ApiName.API_SERVER_START,
            ) {
                // A null stub does not throw; it is only logged as a warning.
                client?.onServerStart()
                    ?: Log.w(
                        "ImpulseServer",
                        "The client $allowedPackage of UID $uid became unavailable unexpectedly " +
                            "during server start.",
                    )
            }
        }
    } ?: run {
        // This runs only when the loop ended because of the timeout.
        Log.w("ImpulseServer", "Can not find package $allowedPackage within $connectTimeoutOnStartMS.")
    }
}
