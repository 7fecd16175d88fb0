/*
 * Connects a restartable service lifecycle to a set of BroadcastMonitor objects, and does nothing
 * unless isDcServiceInstalled is true. start registers each monitor's update receiver for all
 * users and then sends a starting broadcast to DC_SERVICE_PACKAGE. onSwitchUser sends that
 * starting broadcast again for the current user. onDestroy stops each monitor, unregisters its
 * receiver when receiverRegistered is set, and clears its callback list. Each entry point runs
 * inside DcUtils.commonTryCatch with TAG and a step label.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.UserHandle
import android.util.Log
import com.google.android.apps.pixel.dcservice.common.DcUtils
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.Utils
import dagger.internal.DelegateFactory

/** Entry point of Monitor Service module.  */
class MonitorEntryService(
    private val isDcServiceInstalled: Boolean,
    private val eventMonitors: Set<BroadcastMonitor>,
    override val env: ManagedExecutionEnvironment,
    private val provider: DelegateFactory<MonitorEntryService>
) : RestartableService {

    /**
     * Called when a new instance is requested.
     */
    override fun newInstance(): RestartableService {
        // Gets the instance from the injected DelegateFactory; the !! turns a null result into a
        // NullPointerException.
        return provider.get()!!
    }

    /**
     * Called when the environment is being destroyed.
     */
    override fun onDestroy() {
        // The whole teardown is wrapped under the label "onDestroy", and each per-monitor step
        // also gets its own commonTryCatch call tagged TAG_BROADCAST_MONITOR.
        DcUtils.commonTryCatch(
            Runnable {
                if (!isDcServiceInstalled) {
                    return@Runnable
                }

                for (monitor in eventMonitors) {
                    // Destroy the broadcast monitor
                    DcUtils.commonTryCatch(
                        { monitor.stopMonitor() }, TAG_BROADCAST_MONITOR, "stopMonitor"
                    )

                    // Stop listening to updateMonitorIntents
                    if (monitor.receiverRegistered) {
                        DcUtils.commonTryCatch(
                            { monitor.unregisterReceiver() },
                            TAG_BROADCAST_MONITOR,
                            "unregisterReceiver"
                        )
                        // The flag is cleared after the unregister attempt whether or not it
                        // succeeded, so a later onDestroy does not try to unregister the same
                        // receiver again.
                        monitor.receiverRegistered = false
                    }

                    // Unregister all callbacks
                    monitor.updateCallbackMonitors(mutableListOf())
                }
            }, TAG, "onDestroy"
        )
    }

    /**
     * Called when the user switches.
     *
     * @param userId unused.
     */
    override fun onSwitchUser(userId: Int) {
        // userId is ignored; the broadcast is addressed to UserHandle.CURRENT, which is the user
        // being switched to.
        log("#onSwitchUser")

        DcUtils.commonTryCatch(
            Runnable {
                if (!isDcServiceInstalled) {
                    log("DC-Service is not installed")
                    return@Runnable
                }

                log("DC-Service installed, onSwitchUser")
                for (monitor in eventMonitors) {
                    // setPackage limits delivery to DC_SERVICE_PACKAGE, so each monitor's context
                    // sends one targeted starting broadcast.
                    monitor.context.sendBroadcastAsUser(
                        Intent(ACTION_BROADCAST_MONITOR_STARTING).apply {
                            setPackage(DC_SERVICE_PACKAGE)
                        },
                        UserHandle.CURRENT
                    )
                }
            }, TAG, "onSwitchUser"
        )
    }

    /**
     * Runs under the commonTryCatch label "initialize", not "start".
     */
    override fun start() {
        log("#start")

        DcUtils.commonTryCatch(
            Runnable {
                if (!isDcServiceInstalled) {
                    log("DC-Service is not installed")
                    return@Runnable
                }

                log("DC-Service installed, start")
                for (monitor in eventMonitors) {
                    BroadcastMonitor.log("#startMonitor")
                    // Listen for requests to update the monitored intents
                    monitor.context.registerReceiverForAllUsers(
                        monitor.updateMonitorIntentsReceiver,
                        IntentFilter(ACTION_UPDATE_MONITOR_INTENTS),
                        "android.permission.MODIFY_AUDIO_ROUTING",
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                    // Registration comes first, so any update-intents broadcast sent in answer to
                    // this starting broadcast can already be received.
                    monitor.context.sendBroadcastAsUser(
                        Intent(ACTION_BROADCAST_MONITOR_STARTING).apply {
                            setPackage(DC_SERVICE_PACKAGE)
                        },
                        UserHandle.CURRENT
                    )
                }
            }, TAG, "initialize"
        )
    }

    companion object {

        /**
         * Used both for logging and as the tag passed to commonTryCatch for the service's own
         * entry points.
         */
        private val TAG = "MonitorEntryService"
        private val TAG_BROADCAST_MONITOR = "BroadcastMonitor"

        private const val DC_SERVICE_PACKAGE = "com.google.android.apps.pixel.dcservice"
        private const val ACTION_UPDATE_MONITOR_INTENTS =
            "com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_MONITOR_INTENTS"
        private const val ACTION_BROADCAST_MONITOR_STARTING =
            "com.google.android.apps.pixel.dcservice.monitor.ACTION_BROADCAST_MONITOR_STARTING"

        private fun log(message: String) {
            // Messages are written only when Utils.DEBUG is true.
            if (Utils.DEBUG) {
                Log.i(TAG, message)
            }
        }
    }
}
