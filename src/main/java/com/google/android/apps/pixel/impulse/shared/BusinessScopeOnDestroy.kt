package com.google.android.apps.pixel.impulse.shared

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.withLock

/**
 * Marks [businessScope] as destroyed so that later enqueued blocks are ignored, waits for the
 * queued ones, then runs [block].
 */
suspend fun CoroutineScope.destroyBusinessScope(
    businessScope: BusinessScope,
    block: suspend CoroutineScope.() -> Unit
) {
    val destroyedChannel: Channel<Int>
    businessScope.lastChannelMutex.withLock {
        if (businessScope.lastChannel == null) {
            Log.d("BusinessScope", "This business scope was destroyed. Ignore onDestroy.")
            // A second destroy returns here without running block.
            return
        }
        Log.d("BusinessScope", "Destroying the business scope")
        destroyedChannel = businessScope.lastChannel!!
        // Later enqueueOrRun calls see null and return; blocks already linked still run.
        businessScope.lastChannel = null
    }

    // Waits for the token so blocks that are still queued finish first.
    destroyedChannel.receive()
    block()
}
