/*
 * Sends each client's serialized PixelStateChangeEventList to its IPC stub. Each send runs in its
 * own coroutine in nonBusinessScope, and the caller suspends until every launched send has
 * finished. Clients whose UID belongs to a user other than the current one are skipped with a
 * warning. All of this work sits inside one Trace section.
 */
package com.google.android.apps.pixel.impulse.business

import android.os.Process
import android.os.Trace
import android.os.UserHandle
import android.util.Log
import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Notify the clients of the current user about their events through the connection.
 * @param pixelStateChangeEventListPerClient All the events per client UID.
 * @param server The target server instance.
 */
internal suspend inline fun notifyClients(
    pixelStateChangeEventListPerClient: Map<Int, PixelStateChangeEventList>,
    server: ImpulseServer,
) {
    // The finally below ends the section even if launching or joining throws.
    Trace.beginSection("Impulse notifyClients")
    try {
        // mapNotNull keeps only the jobs actually launched, so skipped UIDs add nothing to
        // joinAll.
        pixelStateChangeEventListPerClient.mapNotNull { (uid, pixelStateChangeEventList) ->
            val currentUser = server.activityManagerProxy.currentUser
            // The user is derived from the UID, so this check needs no package lookup.
            val user = UserHandle.getUserId(uid)
            if (currentUser != user) {
                Log.w(
                    "ImpulseServer",
                    "UID $uid is associated with user $user. " +
                        "Current user is $currentUser",
                )
                // The events for another user's UID are dropped, not queued for later.
                null
            } else {
                // The launches run in parallel, so a slow client does not delay the others, though
                // joinAll still waits for all of them.
                server.nonBusinessScope.launch {
                    // If no connection exists for this UID, client is null and the send falls
                    // through to the warning.
                    val client = server.toClientConnections[uid]?.obtainIpcStub()
                    // The payload is serialized once; its byte count is also logged as logFlags.
                    val byteArray = pixelStateChangeEventList.toByteArray()
                    Log.d(
                        "ImpulseServer",
                        "Notify client $uid, events: " +
                            pixelStateChangeEventList.pixelStateChangeEventsList.joinToString(
                                // Transform to a readable string.
                                transform = { pixelStateChangeEvent ->
                                    "[${server.logPixelStateChangeEvent(pixelStateChangeEvent)}]"
                                }
                            ),
                    )
                    server.impulseLogger.log(
                        myUid = Process.myUid(),
                        browserUid = uid,
                        apiName = ApiName.API_PIXEL_STATE_CHANGE,
                        logFlags = byteArray.size,
                    ) {
                        // The API call depends on the connection's availability.
                        client?.updateState(byteArray)
                            ?: Log.w(
                                "ImpulseServer",
                                "The client of UID $uid became unavailable unexpectedly.",
                            )
                    }
                }
            }
        }.joinAll()
    } finally {
        Trace.endSection()
    }
}
