package com.google.android.apps.dreamliner.core.wireless.model

/**
 * Dock presence information.
 */
data class DockPresent(
  /**
   * True when the dock is currently connected.
   */
  val isDocked: Boolean,
  /**
   * The supplied dock type.
   */
  val type: DockType,
  /**
   * The docking orientation.
   */
  val orientation: Orientation,
  /**
   * Whether the dock supports get info.
   */
  val isGetInfoSupported: Boolean,
  /**
   * Current transaction ID
   */
  val txId: Int,
)
