package com.google.android.apps.pixel.impulse.gerrit.local;

import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime;

/**
 * Holds constants only and is abstract, so it is never instantiated directly.
 */
public abstract class LocalModule {

    /** Returned when the last start time can't be read. */
    public static final ImpulseStartTime DEFAULT_LAST_START_TIME =
            new ImpulseStartTime(10, /* timestamp= */ 0L);

    /** The marker object handed to the classes that look up user handles (never null). */
    public static LocalModule$provideUserHandleProxy$1 provideUserHandleProxy() {
        return new LocalModule$provideUserHandleProxy$1();
    }
}
