/*
 * Listens on behalf of all users for a flag-update broadcast and hands each one to
 * FlagUpdateIntentsReceiver, which queues a FlagUpdateTask that rewrites the shared DcFlags maps.
 * The receiverRegistered flag makes stopMonitor do nothing before a start, and harmless when
 * called again.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import com.google.android.apps.pixel.dcservice.common.DcFlags
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executor
import javax.inject.Inject

class FlagMonitor @Inject constructor(
    @ApplicationContext val context: Context,
    @LightweightThreadpool lightweightExecutor: Executor,
    val dcFlags: DcFlags
) : EventMonitor {

    val flagUpdateIntentsReceiver = FlagUpdateIntentsReceiver(lightweightExecutor, this)

    private var receiverRegistered = false

    override fun onSwitchUser() {
    }

    override fun startMonitor() {
        // Only senders holding MODIFY_AUDIO_ROUTING can deliver this broadcast, and
        // RECEIVER_EXPORTED accepts it from other apps.
        context.registerReceiverForAllUsers(
            flagUpdateIntentsReceiver,
            IntentFilter("com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_FLAGS"),
            Manifest.permission.MODIFY_AUDIO_ROUTING,
            null,
            Context.RECEIVER_EXPORTED
        )
        receiverRegistered = true
    }

    override fun stopMonitor() {
        if (receiverRegistered) {
            runCatching {
                context.unregisterReceiver(flagUpdateIntentsReceiver)
            }.onFailure {
                Log.e(TAG, "Failed to run stopMonitor", it)
            }
            // Cleared even when unregistering throws, so a later stop will not try again.
            receiverRegistered = false
        }
    }

    companion object {
        private const val TAG = "FlagMonitor"
    }
}
