/*
 * Holds a shared default timeout of 5000 milliseconds as a java.time.Duration constant.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.constants

import java.time.Duration

abstract class ApiArgumentValueConstants {
    companion object {
        val DEFAULT_TIMEOUT_DURATION_VALUE = Duration.ofMillis(5000)
    }
}
