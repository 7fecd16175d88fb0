package com.google.android.libs.internal.touch.gingerbread.gia.core;

/** Kotlin enum class representing input device types. */
public enum GiaInputDevice {

  /** GIA value for first touch panel. */
  TOUCH_PANEL_PRIMARY((byte) 1),

  /** GIA value for second touch panel. */
  TOUCH_PANEL_SECONDARY((byte) 2),
  ;

  /**
   * Byte passed to IGiaService calls to select which touch panel is calibrated or self-tested.
   */
  public final byte deviceId;

  GiaInputDevice(byte deviceId) {
    this.deviceId = deviceId;
  }
}
