package com.google.android.apps.pixel.dcservice.monitor

import android.content.Context
import android.content.Intent
import com.google.input.ITouchContextService

/**
 * Utility class that monitors for the TouchContext AIDL server and broadcasts to this package
 * once it has started.
 */
class TouchContextServiceMonitor(val context: Context) : ServiceMonitor() {
    companion object {
        private const val BROADCAST_ACTION =
            "com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED"
    }

    public override fun proxyIntentAction(): String = BROADCAST_ACTION

    override fun serviceRegistered() {
        // setPackage limits delivery to receivers in this package.
        context.sendBroadcast(Intent(BROADCAST_ACTION).setPackage(context.getPackageName()))
    }

    /**
     * Instance name has the form "<descriptor>/default"; ServiceCallback compares it exactly
     * against the registered name.
     */
    override val interfaceName = ITouchContextService.DESCRIPTOR + "/default"
}
