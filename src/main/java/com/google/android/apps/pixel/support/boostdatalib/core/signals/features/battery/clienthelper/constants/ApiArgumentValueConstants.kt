/*
 * Holds the default arguments for battery signal client calls: a 5000 ms timeout, an empty usage
 * Bundle, a health Bundle that turns on the algorithm path with a native-method fallback, and the
 * method id list.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants

import android.os.Bundle

import java.time.Duration

abstract class ApiArgumentValueConstants {
    companion object {

        val DEFAULT_TIMEOUT_DURATION_VALUE: Duration = Duration.ofMillis(5000L)

        /**
         * Both Bundles are single instances shared through the companion, so any entry a caller
         * adds is seen by every later reader.
         */
        val DEFAULT_ARGUMENT_BATTERY_USAGE = Bundle()
        val DEFAULT_ARGUMENT_BATTERY_HEALTH =
            Bundle().apply {
                putBoolean("input_battery_health_use_with_algorithm", true)
                putInt(
                    "input_battery_health_argument_use_with_algorithm",
                    9,
                )
                putBoolean(
                    "input_battery_health_use_native_method_if_use_with_algorithm_failed",
                    true,
                )
            }

        /**
         * The list puts the usage id before the health id.
         */
        val DEFAULT_METHOD_IDS_VALUE =
            listOf(
                ApiArgumentField.Method.INPUT_METHOD_BATTERY_USAGE.id,
                ApiArgumentField.Method.INPUT_METHOD_BATTERY_HEALTH.id,
            )
    }
}
