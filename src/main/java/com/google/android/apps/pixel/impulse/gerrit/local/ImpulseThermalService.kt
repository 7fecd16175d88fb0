package com.google.android.apps.pixel.impulse.gerrit.local

import android.os.IThermalService
import android.os.ServiceManager
import android.os.Temperature
import android.os.thermal.impulse.Temperature as ImpulseTemperature

class ImpulseThermalService {
    private val thermalService =
        IThermalService.Stub.asInterface(ServiceManager.getService("thermalservice"))

    companion object {
        // JvmStatic makes this callable as a static method from Java.
        @JvmStatic
        fun toImpulseTemperature(temperature: Temperature): ImpulseTemperature =
            ImpulseTemperature.newBuilder()
                .setName(temperature.name)
                .setType(temperature.type)
                .setStatus(temperature.status)
                .setValue(temperature.value)
                .build()
    }
}
