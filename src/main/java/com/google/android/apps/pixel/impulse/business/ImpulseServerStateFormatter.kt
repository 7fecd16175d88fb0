package com.google.android.apps.pixel.impulse.business

import android.hardware.camera2.impulse.Availability
import android.os.thermal.impulse.Temperature

/**
 * Format the state to String.
 *
 * @property classId The class ID of the given state: 0 formats an [Availability], any other value
 * formats a [Temperature].
 */
class ImpulseServerStateFormatter(private val classId: Byte): (Any?) -> String {
    override fun invoke(state: Any?): String{
        return when(classId){
            // Only class ID 0 selects Availability; every other byte, including negative ones,
            // formats a Temperature.
            0.toByte() -> {
                // A null state or one whose type does not match classId makes the cast throw
                // instead of returning a string.
                val availability = state as Availability
                "${availability.cameraId}:${availability.available}"
            }
            else -> {
                val temperature = state as Temperature
                "${temperature.name}=${temperature.value}" +
                        "(status=${temperature.status})"
            }
        }
    }
}
