/*
 * Holds the shared default timeout for API argument values, a Duration of 3000 milliseconds (three
 * seconds).
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.clienthelper.constants;

import java.time.Duration;

/**
 * Constants for API arguments' values.
 */
public abstract class ApiArgumentValueConstants {

    public static final Duration DEFAULT_TIMEOUT_DURATION_VALUE = Duration.ofMillis(3000L);

}
