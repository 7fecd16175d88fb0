package com.google.android.apps.pixel.impulse.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/** Records when the screen was last turned on, for the temperature source's read-delay log. */
class ScreenOnOffBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == Intent.ACTION_SCREEN_ON) {
      lastScreenOnEventTime = SystemClock.elapsedRealtime()
    }
  }

  companion object {
    /** elapsedRealtime of the last ACTION_SCREEN_ON; 0 before any. */
    @JvmStatic @Volatile var lastScreenOnEventTime = 0L
  }
}
