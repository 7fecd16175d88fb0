/*
 * Forwards each state change event to the server's contriSignalHub, so the server can be passed
 * wherever a plain event callback is expected.
 */
package com.google.android.apps.pixel.impulse.business

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent

internal class ImpulseStateSourceNotifyContriSignalHub(private val receiver: ImpulseServer) :
  (PixelStateChangeEvent) -> Unit {
  override operator fun invoke(event: PixelStateChangeEvent) {
    receiver.contriSignalHub.onStateChangeEvent(event)
  }
}
