/*
 * Defines the charging quality states as protobuf enum numbers, from 0 for unknown to 5 for an
 * invalid charger, with UNRECOGNIZED holding -1.
 */
package com.google.android.clockwork.api.charginquality;

import com.google.protobuf.Internal.EnumLite;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public enum ChargingQualityStatus implements com.google.protobuf.Internal.EnumLite {
  CHARGING_QUALITY_STATUS_UNKNOWN(0),
  CHARGING_QUALITY_STATUS_NOT_CONNECTED(1),
  CHARGING_QUALITY_STATUS_REDUCED_SPEED(2),
  CHARGING_QUALITY_STATUS_FULL_SPEED(3),
  CHARGING_QUALITY_STATUS_FAULT_MOISTURE_DETECTED(4),
  CHARGING_QUALITY_STATUS_FAULT_INVALID_CHARGER(5),
  UNRECOGNIZED(-1);

  /**
   * Set by the constructor, and returned by getNumber for every constant but UNRECOGNIZED.
   */
  public final int value;

  private ChargingQualityStatus(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // UNRECOGNIZED's -1 never goes out as a number: this branch returns 0, the same number as
    // CHARGING_QUALITY_STATUS_UNKNOWN.
    if (this == UNRECOGNIZED) {
      Buffer$$ExternalSyntheticBUOutline0.m(
          "Can't get the number of an unknown enum value.");
      return 0;
    }
    return value;
  }
}
