package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.constants

import android.content.ContentResolver
import android.net.Uri

abstract class ApiInternalConstants {
    companion object {
        /**
         * Charge session log, one row per session with the columns that getChargingStatusHistory
         * reads. The tree does not name this provider; the README names the choice.
         */
        val CHARGE_SESSION_QUERY_URI: Uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.google.android.settings.fuelgauge.provider")
            .appendPath("ChargeSession")
            .build()
    }
}
