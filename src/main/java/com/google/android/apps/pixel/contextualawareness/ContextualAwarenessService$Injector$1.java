/*
 * A clock that reports uptime since boot, which excludes deep sleep; the service uses it for its
 * timestamps.
 */
package com.google.android.apps.pixel.contextualawareness;

import android.os.SystemClock;

import com.android.internal.os.Clock;

public final class ContextualAwarenessService$Injector$1 extends Clock {
    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
