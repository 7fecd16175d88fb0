/*
 * Stores one thermal status code and, on each invoke, returns a new unbuilt state-change event
 * builder with that status set.
 */
package com.google.android.apps.pixel.impulse.statesources

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent

class ThermalStatusEventBuilder(private val status: Int) {
  fun invoke(): Any? {
    return PixelStateChangeEvent.newBuilder().setThermalStatus(status)
  }
}
