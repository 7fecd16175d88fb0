package com.google.android.apps.pixel.impulse

import android.content.Intent
import kotlinx.coroutines.delay

/** Starts the activity for [packageName] once the observer's restart delay has passed. */
suspend fun PixelImpulse.PackageDataObserver.restartAfterDelay(intent: Intent, packageName: String) {
  // A zero or negative delay starts at once. Cancellation during the wait skips the start.
  delay(timeMillis = restartDelay)
  startActivity(intent, packageName)
}
