/*
 * Saves the latest Impulse start time as Gson JSON in device-protected SharedPreferences, which
 * Android allows reading before the user unlocks. Reads and writes log any exception instead of
 * throwing it.
 */
package com.google.android.apps.pixel.impulse.gerrit.local

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime
import com.google.gson.Gson

class ImpulseStartTimeDataStore(context: Context) {
    /**
     * Lazy, so the preferences file is opened on first use rather than in the constructor.
     */
    private val sharedPrefs by lazy {
        context
            .createDeviceProtectedStorageContext()
            .getSharedPreferences("ImpulseStartTimeDataStore", Context.MODE_PRIVATE)
    }
    private val gson: Gson = Gson()

    /**
     * An absent key makes getString return null, and Gson turns a null string into null. Only a
     * thrown exception yields LocalModule.DEFAULT_LAST_START_TIME.
     */
    fun getLastImpulseStartTime(): ImpulseStartTime? =
        try {
            gson.fromJson(
                sharedPrefs.getString(LAST_START_TIME, null),
                ImpulseStartTime::class.java
            )
        } catch (e: Exception) {
            Log.e(LOG_TAG, "getLastImpulseStartTime failed.", e)
            LocalModule.DEFAULT_LAST_START_TIME
        }

    fun putImpulseStartTime(time: ImpulseStartTime) {
        try {
            // The core-ktx edit block applies asynchronously by default, so disk write failures
            // never reach this catch.
            sharedPrefs.edit {
                putString(LAST_START_TIME, gson.toJson(time, ImpulseStartTime::class.java))
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "putImpulseStartTime failed.", e)
        }
    }

    companion object {
        private const val LOG_TAG = "LocalModule"
        private const val LAST_START_TIME = "LAST_START_TIME"
    }
}
