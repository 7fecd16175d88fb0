package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants

/** Values a client passes in "input_method_ids" to the battery API. */
abstract class ApiArgumentField {
    enum class Method(val id: Int) {
        INPUT_METHOD_BATTERY_USAGE(1),
        INPUT_METHOD_BATTERY_HEALTH(2);

        companion object {
            val map: Map<Int, Method> = entries.associateBy { it.id }
        }
    }
}
