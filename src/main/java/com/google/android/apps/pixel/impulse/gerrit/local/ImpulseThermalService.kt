/*
 * Turns platform Temperature readings into timestamped Impulse temperatures and builds listeners
 * that route throttling events through that conversion. Both lateinit fields must be set before
 * use. Reading clock while it is unset throws UninitializedPropertyAccessException.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import android.os.IThermalService
import android.os.Temperature
import android.os.thermal.impulse.Temperature as ImpulseTemperature
import java.time.Clock

class ImpulseThermalService {
    /** The "thermalservice" binder; ThermalManagerStateSource_Factory sets it. */
    lateinit var thermalService: IThermalService

    /** Stamps each temperature with the time it is read or reported. */
    lateinit var clock: Clock

    /**
     * The timestamp is the clock time when the conversion runs, not when the sensor took the
     * reading.
     */
    fun toImpulseTemperature(temperature: Temperature): ImpulseTemperature =
            ImpulseTemperature.newBuilder()
                .setName(temperature.name)
                .setType(temperature.type)
                .setStatus(temperature.status)
                .setValue(temperature.value)
                .setTimestampMs(clock.millis())
                .build()

    fun createThermalManagerEventListener(
        notifyThermalEventChange: (ImpulseTemperature) -> Unit
    ): ImpulseThermalEventListener = ImpulseThermalEventListener(this, notifyThermalEventChange)
}
