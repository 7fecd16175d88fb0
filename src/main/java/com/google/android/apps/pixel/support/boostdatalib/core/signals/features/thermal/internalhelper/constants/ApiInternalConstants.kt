/*
 * Builds three fixed content-scheme URIs that share one authority and differ only in path and
 * query parameters. They are created once, when the companion object is first initialized.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.internalhelper.constants

import android.content.ContentResolver
import android.net.Uri

abstract class ApiInternalConstants {
    companion object {
        /**
         * Has no path or query, so it points at the authority root.
         */
        val TEMPERATURE_QUERY_URI = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .build()
        /**
         * Both timestamp parameters are fixed at "-1" when built, so every use sends the same
         * values.
         */
        val THERMAL_HISTORY_QUERY_URI = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .appendPath("thermal_tier_history")
            .appendQueryParameter("start_timestamp", "-1")
            .appendQueryParameter("end_timestamp", "-1")
            .build()
        val THERMAL_EVENT_QUERY_URI = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.google.android.apps.turbo.adaptiveplatform.thermal")
            .appendPath("thermal_event_history")
            .build()
    }
}
