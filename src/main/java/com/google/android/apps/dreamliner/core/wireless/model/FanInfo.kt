package com.google.android.apps.dreamliner.core.wireless.model

/**
 * Fan information and capabilities.
 */
data class FanInfo(
  /**
   * The fan mode.
   */
  var fanMode: FanMode,
  /**
   * The current RPM value of the fans.
   */
  val currentRpm: Int,
  /**
   * The minimum RPM value of the fans.
   */
  val minimumRpm: Int,
  /**
   * The maximum RPM value of the fans.
   */
  val maximumRpm: Int,
  /**
   * The type of fans
   */
  var type: Byte,
  /**
   * The number of fans.
   */
  var count: Byte,
)
