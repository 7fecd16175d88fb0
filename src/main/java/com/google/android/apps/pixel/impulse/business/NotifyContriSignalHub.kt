/*
 * Adapts a bound receiver into a one-argument callback that passes each PixelStateChangeEvent on
 * to that receiver's contriSignalHub.
 */
package com.google.android.apps.pixel.impulse.business

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class NotifyContriSignalHub: FunctionReferenceImpl, Function1<PixelStateChangeEvent, Unit> {
  constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
  )

  /**
   * The constructor's receiver must be an ImpulseServer, or the cast fails when an event arrives.
   */
  override fun invoke(event: PixelStateChangeEvent) {
    (this.receiver as ImpulseServer).contriSignalHub.onStateChangeEvent(event)
  }

}
