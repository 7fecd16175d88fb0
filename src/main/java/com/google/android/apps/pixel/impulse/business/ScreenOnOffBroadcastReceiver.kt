package com.google.android.apps.pixel.impulse.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Records when the screen last turned on; the temperature source compares it with the start of
 * each sampling wait.
 */
class ScreenOnOffBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == Intent.ACTION_SCREEN_ON) {
      lastScreenOnEventTime = SystemClock.elapsedRealtime()
    }
  }

  companion object {
    /** elapsedRealtime of the last ACTION_SCREEN_ON, shared by every receiver. */
    @JvmStatic @Volatile var lastScreenOnEventTime = 0L
  }
}
