/*
 * Forwards a changing set of broadcast actions into the dcservice package and keeps the matching
 * callback monitors running. An update broadcast carries the action list. Handling it unregisters
 * the forwarding receiver, registers it again for the new actions, then reconciles the active
 * monitor set. The registration flag and the monitor set are both changed only on that path.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.UserHandle
import android.util.Log
import com.google.android.apps.pixel.dcservice.common.DcUtils
import com.google.android.pixelsystemservice.common.Utils
import dagger.internal.Provider
import javax.inject.Inject

@Suppress("FunctionName")
class BroadcastMonitor
@Inject
constructor(private val context: Context, private val callbackMonitors: Map<String,@JvmSuppressWildcards Provider<CallbackMonitor>>) {
    private companion object {
        private const val ACTION_UPDATE_MONITOR_INTENTS =
            "com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_MONITOR_INTENTS"
        private const val EXTRA_MONITOR_INTENTS =
            "com.google.android.apps.pixel.dcservice.monitor.EXTRA_MONITOR_INTENTS"
        private const val ACTION_FORWARD_BROADCAST =
            "com.google.android.apps.pixel.dcservice.monitor.ACTION_FORWARD_BROADCAST"
        private const val EXTRA_INTENT = "com.google.android.apps.pixel.dcservice.monitor.EXTRA_INTENT"

        fun log(content: String) {
            if (Utils.DEBUG) {
                Log.i("BroadcastMonitor", content)
            }
        }
    }

    // Each intent received is wrapped as an extra in a forward broadcast. That broadcast is
    // limited to the dcservice package and sent as the current user. A null intent sends nothing.
    private val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                DcUtils.commonTryCatch(Runnable {
                    log("#onReceive: ${intent?.action}")
                    intent?.also {
                        val fwdIntent = Intent(ACTION_FORWARD_BROADCAST).apply {
                            putExtra(EXTRA_INTENT, intent)
                            setPackage("com.google.android.apps.pixel.dcservice")
                        }
                        context.sendBroadcastAsUser(fwdIntent, UserHandle.CURRENT)
                    }
                }, "BroadcastMonitor", "sendBroadcast")
            }
        }

    // This receiver does nothing itself; every update goes through
    // onReceiveUpdateMonitorBroadcast, and any exception it throws is caught by commonTryCatch.
    val updateMonitorIntentsReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                DcUtils.commonTryCatch(Runnable {
                    log("#onReceive: ${intent?.action}")
                    onReceiveUpdateMonitorBroadcast(intent)
                }, "BroadcastMonitor", "receiveUpdateMonitorBroadcast")
            }
        }

    // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
    // flag gates the unregister call.
    private var receiverRegistered = false
    private val activeCallbackMonitors = mutableSetOf<CallbackMonitor>()

    @Suppress("MagicNumber")
    private fun onReceiveUpdateMonitorBroadcast(intent: Intent?) {
        if (intent?.action == null || intent.action?.isEmpty() == true ||
            intent.action != ACTION_UPDATE_MONITOR_INTENTS
        ) {
            log("onReceive, invalid intent!")
            return
        }
        log("onReceiveUpdateMonitorBroadcast called")
        // Unregister first
        if (receiverRegistered) {
            DcUtils.commonTryCatch(Runnable {
                context.unregisterReceiver(receiver)
            }, "BroadcastMonitor", "unregisterReceiver")
            receiverRegistered = false
        }
        // Register again
        val actions = intent.extras?.getStringArrayList(EXTRA_MONITOR_INTENTS)
        // A missing or empty list leaves the receiver unregistered. An empty list is then passed
        // on so that every active monitor is stopped.
        if (!actions.isNullOrEmpty()) {
            context.registerReceiver(
                receiver,
                IntentFilter().apply {
                    actions.forEach { action ->
                        addAction(action)
                        log("Action $action added")
                    }
                },
                Context.RECEIVER_NOT_EXPORTED,
            )
            updateCallbackMonitors(actions)
            receiverRegistered = true
        } else {
            updateCallbackMonitors(ArrayList())
        }
    }

    // Iterates over a copy so monitors can be removed during the loop. The actions list is
    // modified in place. Example: A and B are active and actions is [B, C]. A is stopped and
    // removed, B stays and is dropped from the list, leaving [C] to start.
    private fun updateCallbackMonitors(actions: ArrayList<String>) {
        activeCallbackMonitors.toSet().forEach {
            if (it.proxyIntentAction() !in actions) {
                it.stopMonitor()
                activeCallbackMonitors.remove(it)
            } else {
                actions.remove(it.proxyIntentAction())
            }
        }
        actions.forEach { action ->
            callbackMonitors[action]?.get()?.run {
                startMonitor()
                activeCallbackMonitors.add(this)
            }
        }
    }
}
