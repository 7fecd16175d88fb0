/*
 * Pairs a connection status with optional PixelDock and WpcDock values; the CONNECTING and ERROR
 * constants carry no dock.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.repository.PixelDock
import com.google.android.apps.dreamliner.core.repository.WpcDock

data class ConnectionState(
  val status: ConnectionStatus,
  val pixelDock: PixelDock?,
  val wpcDock: WpcDock?,
) {
  companion object {
    /**
     * Exposed to Java as static fields.
     */
    @JvmField
    val CONNECTING = ConnectionState(status = ConnectionStatus.CONNECTING, null, null)

    @JvmField
    val ERROR = ConnectionState(status = ConnectionStatus.ERROR, null, null)
  }
}
