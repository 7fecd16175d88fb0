/*
 * Wraps Android SystemProperties with logging. readProperty reads any named property, while
 * writeProperty always writes to the single property held in PROP_ICAL.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop

import android.os.SystemProperties
import android.util.Log

/** Implementation for system property utils */
internal class SysPropertyUtilsImpl {
    fun readProperty(name: String): String {
        Log.i(TAG, "Reading prop $name")
        // An unset property comes back as an empty string, not null.
        val ret = SystemProperties.get(name)
        Log.i(TAG, "Successfully read prop $name")
        return ret
    }

    fun writeProperty(propValue: String) {
        Log.i(TAG, "Writing val $propValue to prop $PROP_ICAL")
        SystemProperties.set(PROP_ICAL, propValue)
        Log.i(TAG, "Successfully wrote value $propValue to prop $PROP_ICAL")
    }

    companion object {
        private const val TAG = "SysPropertyUtilsImpl"
        private const val PROP_ICAL = "vendor.touch.gti0.ical"
    }
}
