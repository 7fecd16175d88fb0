@file:JvmMultifileClass
@file:JvmName("ThermalStatusStateSourceKt")

package com.google.android.apps.pixel.impulse.statesources

import android.power.thermal.impulse.ThermalStatusEvent

import com.google.android.apps.pixel.impulse.proto.PixelStateChangeEvent

/**
 * Sets the event with the given thermal status value and returns this builder.
 */
fun PixelStateChangeEvent.Builder.setThermalStatus(status: Int): PixelStateChangeEvent.Builder {
  val event = ThermalStatusEvent.newBuilder().run {
    // Inside run, this resolves to the ThermalStatusEvent.Builder member, not this extension, so
    // there is no recursion.
    setThermalStatus(status)
    build()
  }
  return setThermalStatusEvent(event)
}
