package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants

import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants.ApiArgumentField.Method

import java.time.Duration

object ApiArgumentValueConstants {
  /** The default timeout duration for all Charging APIs. */
  val DEFAULT_TIMEOUT_DURATION_VALUE: Duration = Duration.ofMillis(5 * 1000)

  /**
   * The default duration for the days-as-of-now, representing the previous day relative to the
   * current day.
   */
  val DEFAULT_DURATION_AS_OF_NOW_VALUE: Duration = Duration.ofDays(-1)

  /** The default method IDs for all Charging APIs. */
  val DEFAULT_METHOD_IDS_VALUE: List<Int> =
    listOf(
      Method.IS_INCOMPATIBLE_CHARGER.id,
      Method.CHARGING_CYCLE_COUNT.id,
      Method.PLUGGED_IN_STATUS.id,
      Method.CHARGING_STATUS_HISTORY.id,
    )
}
