package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.clienthelper.constants

/** Values the moisture API writes as "output_moisture_intrusion_status". */
abstract class ApiArgumentField {
    enum class MoistureStatus(val value: Int) {
        DRY(0),
        WET(1),
        UNKNOWN(2),
        ERROR(3),
    }
}
