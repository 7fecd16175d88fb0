/*
 * Adapts an ImpulseServer to the notifyClients function type by forwarding each per-uid event
 * batch to it unchanged.
 */
package com.google.android.apps.pixel.impulse.business

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEventList

internal class SetupServerCallback(private val receiver: ImpulseServer) :
  (Map<Int, PixelStateChangeEventList>) -> Unit {
  override fun invoke(changes: Map<Int, PixelStateChangeEventList>) {
    receiver.notifyClients(changes)
  }
}
