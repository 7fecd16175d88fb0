/*
 * Paces restarts with a growing delay that carries across runs. storeCurrentStartTime records each
 * start as an ImpulseStartTime. Its index rises on every start since boot and resets to 0 after a
 * reboot, which is detected when elapsedRealtime is not past the stored timestamp. delayAfterCrash
 * reads that record and suspends for the time calculateDelayTime derives from it, so the index
 * left by earlier starts sets the wait.
 */
package com.google.android.apps.pixel.impulse.utils

import android.os.SystemClock
import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime
import com.google.android.apps.pixel.impulse.gerrit.local.ImpulseStartTimeDataStore
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class DelayRestartHelper {
  /**
   * Must be set, by injection or the second constructor, before either suspend function runs, or
   * the first access throws.
   */
  @Inject lateinit var impulseStartTimeDataStore: ImpulseStartTimeDataStore

  constructor()

  constructor(impulseStartTimeDataStore: ImpulseStartTimeDataStore) {
    this.impulseStartTimeDataStore = impulseStartTimeDataStore
  }

  internal fun calculateDelayTime(
    lastImpulseStartTime: ImpulseStartTime?,
    elapsedRealtime: Long,
  ): Duration {
    // With no record, or within the first two minutes of uptime, the wait is a flat 5 seconds
    // whatever the index.
    if (lastImpulseStartTime == null || elapsedRealtime < 1000 * 120) {
      return 5.seconds
    }
    if (elapsedRealtime > lastImpulseStartTime.timestamp) {
      // Backoff is 15 s plus 4^(index+1): index 0 gives 19 s and index 5 gives 4111 s; from index
      // 6 on, the result is capped at 14400 s.
      val delaySeconds = 15L + min(4.0f.pow(lastImpulseStartTime.index + 1).toLong(), 4 * 60 * 60L)
      return min(delaySeconds, 4 * 60 * 60L).seconds
    } else {
      // device rebooted
      return 5.seconds
    }
  }

  /**
   * This suspend function calculates a delay time based on a recorded start time and current
   * elapsed time.
   */
  suspend fun delayAfterCrash() {
    val lastImpulseStartTime = impulseStartTimeDataStore.getLastImpulseStartTime()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val delayTime = calculateDelayTime(lastImpulseStartTime, elapsedRealtime)
    delay(delayTime)
  }

  suspend fun storeCurrentStartTime() {
    val lastImpulseStartTime = impulseStartTimeDataStore.getLastImpulseStartTime()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    if (lastImpulseStartTime != null && elapsedRealtime > lastImpulseStartTime.timestamp) {
      // start time existed without system reboot
      impulseStartTimeDataStore.putImpulseStartTime(
        ImpulseStartTime(lastImpulseStartTime.index + 1, elapsedRealtime)
      )
    } else {
      // start for the first time or it's the first time since device reboot
      impulseStartTimeDataStore.putImpulseStartTime(
        ImpulseStartTime(0, elapsedRealtime)
      )
    }
  }
}
