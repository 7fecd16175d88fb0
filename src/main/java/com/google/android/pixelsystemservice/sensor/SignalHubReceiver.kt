/*
 * Routes broadcasts to SignalHubManager by the kind fixed at construction: notification receivers
 * pass every intent to the dispatcher, while the boot receiver runs init on locked boot.
 */
package com.google.android.pixelsystemservice.sensor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SignalHubReceiver constructor(
  private val manager: SignalHubManager,
  private val classId: Int
) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    when(classId) {
        SignalHubReceiver.TYPE_NOTIFICATION -> {
                manager.dispatchRobustOpenCloseDetectionSettingNotificationIntent(intent)
        }
        else -> {
            if (Intent.ACTION_LOCKED_BOOT_COMPLETED == intent.action) {
                manager.init()
                // Unregistering right after init stops a repeated boot broadcast from running init
                // twice.
                context.unregisterReceiver(manager.mBootStateReceiver)
                manager.mBootStateReceiver = null
            }
        }
    }
  }

    companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_BOOT = 1
    }
}
