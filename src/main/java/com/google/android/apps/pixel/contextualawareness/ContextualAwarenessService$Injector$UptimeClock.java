/*
 * Supplies uptime in milliseconds from SystemClock, which stops counting while the device is in
 * deep sleep.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.SystemClock;

import com.android.internal.os.Clock;

public final class ContextualAwarenessService$Injector$UptimeClock extends Clock {
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
