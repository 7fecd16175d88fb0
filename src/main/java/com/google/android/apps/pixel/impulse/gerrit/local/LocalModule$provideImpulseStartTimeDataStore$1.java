/*
 * Stores one ImpulseStartTime as Gson JSON in SharedPreferences under a single key and reads it
 * back. Both fields must be set before either method runs. Failures in either direction are
 * logged, not thrown.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.apps.pixel.impulse.datastore.ImpulseStartTime;
import com.google.gson.Gson;

import kotlin.SynchronizedLazyImpl;

public final class LocalModule$provideImpulseStartTimeDataStore$1 {
    public Gson gson;
    /**
     * getValue creates the SharedPreferences once, under a lock, on first access.
     */
    public SynchronizedLazyImpl sharedPrefs$delegate;

    public final void putImpulseStartTime(ImpulseStartTime impulseStartTime) {
        try {
            SynchronizedLazyImpl synchronizedLazyImpl = this.sharedPrefs$delegate;
            SharedPreferences.Editor edit = ((SharedPreferences) synchronizedLazyImpl.getValue()).edit();
            String stringImpl = this.gson.toJson(impulseStartTime);
            edit.putString("LAST_START_TIME", stringImpl);
            // apply updates memory at once and writes to disk in the background, so a later read
            // sees the new value.
            edit.apply();
        } catch (Exception exc) {
            Log.e("LocalModule", "putImpulseStartTime failed.", exc);
        }
    }

    public final ImpulseStartTime getLastImpulseStartTime() {
        ImpulseStartTime impulseStartTime;
        ImpulseStartTime impulseStartTime2 = LocalModule.DEFAULT_LAST_START_TIME;
        try {
            SynchronizedLazyImpl synchronizedLazyImpl = this.sharedPrefs$delegate;
            String string = ((SharedPreferences) synchronizedLazyImpl.getValue()).getString("LAST_START_TIME", null);
            ImpulseStartTime impulseStartTime3 = (ImpulseStartTime) this.gson.fromJson(string, ImpulseStartTime.class);
            impulseStartTime = impulseStartTime3;
        } catch (Exception exc) {
            Log.e("LocalModule", "getLastImpulseStartTime failed.", exc);
            // Only a thrown exception, such as malformed JSON, falls back to the default.
            impulseStartTime = impulseStartTime2;
        }
        return impulseStartTime;
    }
}
