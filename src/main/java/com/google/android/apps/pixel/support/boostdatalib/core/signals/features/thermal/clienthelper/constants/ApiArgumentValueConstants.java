/*
 * Holds one shared default timeout Duration of 5000 milliseconds, built once in the static
 * initializer.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.constants;

import java.time.Duration;

public abstract class ApiArgumentValueConstants {
    public static final Duration DEFAULT_TIMEOUT_DURATION_VALUE;

    static {
        Duration ofMillis = Duration.ofMillis(5000L);
        ofMillis.getClass();
        DEFAULT_TIMEOUT_DURATION_VALUE = ofMillis;
    }
}
