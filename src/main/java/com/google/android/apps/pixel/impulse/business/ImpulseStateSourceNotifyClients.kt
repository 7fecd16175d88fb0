package com.google.android.apps.pixel.impulse.business

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList

/**
 * A function class that hands the collected event lists to [ImpulseServer] for delivery to clients.
 */
internal class ImpulseStateSourceNotifyClients(private val receiver: ImpulseServer) :
    (Map<@ClientUid Int, PixelStateChangeEventList>) -> Unit {
  /**
   * Hands the per-uid lists to ImpulseServer unchanged. The map may be empty.
   */
  override operator fun invoke(map: Map<@ClientUid Int, PixelStateChangeEventList>) {
    receiver.notifyClients(map)
  }
}
