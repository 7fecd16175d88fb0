package com.google.android.apps.pixel.impulse.contri;

import android.content.Context;

/** Manages the current audience of the app. */
public final class AudienceManager {
    /**
     * Volatile, so a value written on one thread is seen by readers on others. Starts null.
     */
    public volatile AudienceManager$Audience audienceType;
    public Context context;
}
