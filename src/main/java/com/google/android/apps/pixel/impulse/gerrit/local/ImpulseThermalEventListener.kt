/*
 * Binder callback for platform thermal throttling events. It converts each Temperature into the
 * Impulse form through the owning service, which timestamps it, and then passes the result to the
 * supplied callback.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import android.os.IThermalEventListener
import android.os.Temperature
import android.os.thermal.impulse.Temperature as ImpulseTemperature

class ImpulseThermalEventListener(
    private val thermalService: ImpulseThermalService,
    private val notifyThermalEventChange: (ImpulseTemperature) -> Unit
) : IThermalEventListener.Stub() {
    override fun notifyThrottling(temperature: Temperature) =
        notifyThermalEventChange(thermalService.toImpulseTemperature(temperature))
}
