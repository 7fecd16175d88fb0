/*
 * Holds fixed Duration defaults with no logic: a 30-second API timeout, one-second delays after
 * auto-read, end, init and reset, three seconds after execution, and five seconds between retries.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.clienthelper.constants;

import java.time.Duration;

public abstract class ApiArgumentValueConstants {
    public static final Duration DEFAULT_API_TIMEOUT = Duration.ofSeconds(30);
    public static final Duration DEFAULT_DELAY_AFTER_AUTO_READ = Duration.ofSeconds(1);
    public static final Duration DEFAULT_DELAY_AFTER_END = Duration.ofSeconds(1);
    public static final Duration DEFAULT_DELAY_AFTER_EXECUTION = Duration.ofSeconds(3);
    public static final Duration DEFAULT_DELAY_AFTER_INIT = Duration.ofSeconds(1);
    public static final Duration DEFAULT_DELAY_AFTER_RESET = Duration.ofSeconds(1);
    public static final Duration DEFAULT_DELAY_BETWEEN_RETRY = Duration.ofSeconds(5);
}
