package androidx.room

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.RemoteCallbackList
import android.os.RemoteException

/**
 * Service for the [InvalidationTracker]. It's used to synchronize multiple [RoomDatabase]
 * instances pointing to the same database file.
 */
class MultiInstanceInvalidationService : Service() {
    /**
     * IDs are pre-incremented, so the first client gets 1 and 0 stays free to signal a failed
     * registration.
     */
    internal var maxClientId = 0
    internal val clientNames = mutableMapOf<Int, String>()
    internal val callbackList =
        object
            : RemoteCallbackList<IMultiInstanceInvalidationCallback>() {
            /**
             * Called when the remote process corresponding to a callback has gone away.
             *
             * @param callback The callback whose process has gone away.
             * @param cookie Optional additional information provided by addCallback.
             */
            override fun onCallbackDied(
                callback: IMultiInstanceInvalidationCallback,
                cookie: Any
            ) {
                // The cookie is the client ID passed to register, so a dead client's name is
                // dropped along with its callback.
                val clientId = cookie as Int
                synchronized(callbackList) { clientNames.remove(clientId) }
            }
        }
    internal val binder =
        object : IMultiInstanceInvalidationService.Stub() {
            // Assigns a client ID to the client.
            override fun registerCallback(
                callback: IMultiInstanceInvalidationCallback,
                name: String
            ): Int {
                // The ID is consumed even when register fails, so IDs may have gaps.
                return synchronized(callbackList) {
                    callbackList.register(callback, ++maxClientId).let {
                        // If the callback fails to register, return 0.
                        if (!it) 0
                        else {
                            clientNames[maxClientId] = name
                            maxClientId
                        }
                    }
                }
            }

            // Removes a client ID from the service.
            override fun unregisterCallback(
                callback: IMultiInstanceInvalidationCallback,
                clientId: Int
            ) {
                synchronized(callbackList) {
                    callbackList.unregister(callback)
                    clientNames.remove(clientId)
                }
            }

            override fun broadcastInvalidation(
                clientId: Int,
                tables: Array<out String>
            ) {
                synchronized(callbackList) {
                    callbackList.beginBroadcast().let { n ->
                        try {
                            (0 until n).forEach {
                                // Skips the client whose cookie matches the sender, so a client never
                                // hears its own invalidation, and clients of other database names.
                                val targetId = callbackList.getBroadcastCookie(it) as Int
                                if (targetId != clientId && clientNames[targetId] == clientNames[clientId]) {
                                    try {
                                        callbackList.getBroadcastItem(it).onInvalidation(tables)
                                    } catch (ignored: RemoteException) {
                                        // The process may have died but IBinder.DeathRecipient may not
                                        // have been called yet. So we need to catch the exception here.
                                    }
                                }
                            }
                        } finally {
                            // Runs even if a callback throws, because a broadcast left open makes the
                            // next beginBroadcast fail.
                            callbackList.finishBroadcast()
                        }
                    }
                }
            }
        }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }
}
