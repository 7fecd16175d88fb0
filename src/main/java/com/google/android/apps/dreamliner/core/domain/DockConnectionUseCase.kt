package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.repository.PixelDock
import com.google.android.apps.dreamliner.core.repository.WpcDock
import com.google.android.apps.dreamliner.core.wireless.model.DockPresent
import kotlinx.coroutines.flow.SharedFlow

/** Defines the use cases of connecting a Pixel Stand or WPC pad. */
interface DockConnectionUseCase {
  /** The state of dock connection. */
  val connectionState: SharedFlow<ConnectionState>

  /** Connect to the dock. */
  suspend fun connectDock(dockPresent: DockPresent)

  /** Reset the connection state. */
  fun reset()

  /**
   * Declaration order fixes the ordinals, so reordering changes ordinal() and compareTo results.
   */
  enum class ConnectionStatus {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    AUTHENTICATED,
    FINISHED,
    ERROR,
  }

  /** Represents the connection status with the dock and the related dock info. */
  class ConnectionState(val status: ConnectionStatus, val pixelDock: PixelDock?, val wpcDock: WpcDock?) {
    // Value equality over status and both docks, so a newly built state with ERROR status and no
    // docks equals ERROR.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConnectionState) return false
      if (status != other.status) return false
      if (pixelDock != other.pixelDock) return false
      if (wpcDock != other.wpcDock) return false
      return true
    }
    // A null dock hashes as 0, matching equals, where two null docks compare equal.
    override fun hashCode(): Int {
      var result = status.hashCode()
      result = 31 * result + (pixelDock?.hashCode() ?: 0)
      result = 31 * result + (wpcDock?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "ConnectionState(status=$status, pixelDock=$pixelDock, wpcDock=$wpcDock)"
    }
    // Fixed states that carry no dock info, with both docks null, for use before any dock data
    // exists.
    companion object {
      /** Helper to represent an initial connection state. */
      val UNKNOWN = ConnectionState(ConnectionStatus.UNKNOWN,null,null)

      /** Helper to represent a connecting state. */
      val CONNECTING = ConnectionState(ConnectionStatus.CONNECTING,null,null)

      /** Helper to represent a failed state. */
      val ERROR = ConnectionState(ConnectionStatus.ERROR,null,null)
    }
  }
}
