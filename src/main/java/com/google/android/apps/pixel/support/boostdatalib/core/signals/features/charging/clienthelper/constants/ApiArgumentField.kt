package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants

/** Values a client passes in "input_method_ids" to the charging API. */
abstract class ApiArgumentField {
    enum class Method(val id: Int) {
        IS_INCOMPATIBLE_CHARGER(1),
        CHARGING_CYCLE_COUNT(2),
        PLUGGED_IN_STATUS(3),
        CHARGING_STATUS_HISTORY(4),
        ALIGN_INFO(5),
        QI_SPEC(6),
        DOCK_COMPATIBILITY(7),
        DOCK_PRESENT(8);

        companion object {
            val map: Map<Int, Method> = entries.associateBy { it.id }
        }
    }
}
