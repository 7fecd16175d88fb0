/*
 * Builds three content URIs once, in a static initializer, for querying a thermal content provider
 * under one shared authority. The base URI has no path. The other two each add a history path
 * segment, and the tier-history URI also fixes start and end timestamp query parameters at "-1".
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.internalhelper.constants;

import android.net.Uri;

public abstract class ApiInternalConstants {
    public static final Uri TEMPERATURE_QUERY_URI;
    public static final Uri THERMAL_EVENT_QUERY_URI;
    public static final Uri THERMAL_HISTORY_QUERY_URI;

    static {
        Uri _temperatureQueryUri = new Uri.Builder()
            .scheme("content")
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .build();
        // getClass() throws NullPointerException if build() returned null, so a null never reaches
        // the public field; the same check follows each build.
        _temperatureQueryUri.getClass();
        TEMPERATURE_QUERY_URI = _temperatureQueryUri;
        Uri _thermalHistoryQueryUri = new Uri.Builder()
            .scheme("content")
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .appendPath("thermal_tier_history")
            .appendQueryParameter("start_timestamp", "-1")
            .appendQueryParameter("end_timestamp", "-1")
            .build();
        _thermalHistoryQueryUri.getClass();
        THERMAL_HISTORY_QUERY_URI = _thermalHistoryQueryUri;
        Uri _thermalEventQueryUri = new Uri.Builder()
            .scheme("content")
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .appendPath("thermal_event_history")
            .build();
        _thermalEventQueryUri.getClass();
        THERMAL_EVENT_QUERY_URI = _thermalEventQueryUri;
    }
}
