/*
 * Receives service-manager registration notifications for one ServiceMonitor and decides whether
 * its serviceRegistered callback runs now or later. Null binders and unmatched names are dropped.
 * A match while the monitor is inactive only sets pendingRegistration, which the monitor's
 * startMonitor replays and clears once reactivated.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.os.IBinder
import android.os.IServiceCallback
import android.util.Log
import com.google.android.pixelsystemservice.common.Utils

private const val TAG = "ServiceMonitor"

class ServiceCallback(private val monitor: ServiceMonitor) : IServiceCallback.Stub() {
    override fun onRegistration(name: String, binder: IBinder?) {
        if (binder == null) {
            if (Utils.DEBUG) Log.i(TAG, "Registration of null binder for $name")
            return
        }

        // Only the exact instance name the monitor registered for counts, so any other
        // registration is ignored.
        if (monitor.interfaceName != name) {
            if (Utils.DEBUG) {
                Log.i(
                    TAG,
                    "Service registration of unexpected name: $name (expected: " +
                        "${monitor.interfaceName})",
                )
            }
            return
        }

        if (!monitor.monitorActive) {
            if (Utils.DEBUG) Log.i(TAG, "Service started while monitor inactive: $name")
            monitor.pendingRegistration = true
        } else {
            if (Utils.DEBUG) Log.i(TAG, "Service started: $name")
            monitor.serviceRegistered()
        }
    }
}
