/*
 * Holds default argument values for the charging queries: a five-second timeout and a duration of
 * minus one day. A static block also reads the id of each of eight supported methods once at class
 * load.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants;

import java.time.Duration;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class ApiArgumentValueConstants {
  /**
   * Five seconds, written as 5000 milliseconds.
   */
  public static final Duration DEFAULT_TIMEOUT_DURATION_VALUE = Duration.ofMillis(5000L);

  /**
   * Equals minus 24 hours, so Duration.isNegative() is true for it; compare it with isNegative()
   * or equals(), not as an ordinary elapsed span.
   */
  public static final Duration DEFAULT_DURATION_AS_OF_NOW_VALUE = Duration.ofDays(-1L);

  static {
    // Supported method ids; the list itself is not kept.
    CollectionsKt__CollectionsKt.listOf(new Integer[] {
        ApiArgumentField$Method.INCOMPATIBLE_CHARGER.getId(),
        ApiArgumentField$Method.CHARGING_CYCLE_COUNT.getId(),
        ApiArgumentField$Method.PLUGGED_IN_STATUS.getId(),
        ApiArgumentField$Method.CHARGING_STATUS_HISTORY.getId(),
        ApiArgumentField$Method.WIRELESS_CHARGER_ALIGN_INFO.getId(),
        ApiArgumentField$Method.WIRELESS_CHARGER_QI_SPEC.getId(),
        ApiArgumentField$Method.WIRELESS_CHARGER_DOCK_COMPATIBILITY.getId(),
        ApiArgumentField$Method.WIRELESS_CHARGER_DOCK_PRESENT.getId()});
  }
}
