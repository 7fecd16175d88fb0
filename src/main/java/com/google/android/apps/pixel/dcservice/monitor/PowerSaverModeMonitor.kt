/*
 * Watches one content URI with a ContentObserver and relays each change as a broadcast whose
 * action is proxyIntentAction, delivered only to this app's own package. startMonitor and
 * stopMonitor register and unregister the observer, and _registered makes repeated calls to either
 * one no-ops.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils

class PowerSaverModeMonitor constructor(private val context: Context) : CallbackMonitor {
    private var _registered = false

    override fun proxyIntentAction(): String {
        return "com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE"
    }

    override fun startMonitor() {
        if (_registered) {
            return
        }

        if (Utils.DEBUG) {
            Log.i(TAG, "startMonitor called")
        }

        // With notifyForDescendants false, only changes reported for this exact URI trigger the
        // observer.
        context.contentResolver.registerContentObserver(
            IS_FLIPENDO_ENABLED_OBSERVABLE_URI, false, observer
        )

        _registered = true
    }

    override fun stopMonitor() {
        if (!_registered) {
            return
        }

        if (Utils.DEBUG) {
            Log.i(TAG, "stopMonitor called")
        }

        context.contentResolver.unregisterContentObserver(observer)
        // Reset so that a later startMonitor registers the observer again.
        _registered = false
    }

    private val observer: ContentObserver =
        object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                if (Utils.DEBUG) {
                    Log.i(TAG, "onChange called")
                }
                context.sendBroadcast(
                    Intent(proxyIntentAction()).apply {
                        setPackage(context.packageName)
                    }
                )
            }

            // The uri is ignored, and this delegates to the one-argument overload so that either
            // entry point sends exactly one broadcast.
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                this.onChange(selfChange)
            }
        }

    companion object {
        private const val TAG = "PowerSaverModeMonitor"

        private val IS_FLIPENDO_ENABLED_OBSERVABLE_URI: Uri =
            Uri.parse("content://com.google.android.flipendo.api/get_flipendo_state")
    }
}
