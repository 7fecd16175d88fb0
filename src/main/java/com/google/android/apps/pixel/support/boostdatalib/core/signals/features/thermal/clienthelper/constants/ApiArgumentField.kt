package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.constants

/** Values a client passes as "input_method_id" to the thermal API. */
abstract class ApiArgumentField {
    enum class MethodId(val id: Int) {
        CURRENT_TEMPERATURE(1),
        THERMAL_HISTORY(2),
        THERMAL_EVENTS(3),
    }
}
