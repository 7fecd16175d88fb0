/*
 * Reads and writes typed objects as JSON strings in shared preferences, one key per object. The
 * preferences come from a lazy holder that opens them on first use, and Gson converts in both
 * directions. getData and putData log and swallow any exception instead of throwing, so callers
 * see null or a lost write rather than a failure. Each of the two typed put methods only picks its
 * key and delegates to putData.
 */
package com.google.android.apps.pixel.impulse.contri;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForCameraData;
import com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForWalletData;
import com.google.gson.Gson;

import kotlin.SynchronizedLazyImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * SharedPrefs-based data store keeping the data of supported use cases as JSON, each under its
 * own key.
 */
public final class ContriModule$Companion$provideContriDataStore$1 {
    private static final String TAG = "ContriDataStore";

    public SynchronizedLazyImpl sharedPrefs$delegate;
    public Gson gson;

    /**
     * A missing key yields a null string, which Gson turns into null, so absent data and
     * unreadable data both come back as null.
     */
    public final Object getData(Class clazz, String key) {
        try {
            String stringPref = ((SharedPreferences) this.sharedPrefs$delegate.getValue()).getString(key, null);
            return this.gson.fromJson(stringPref, clazz);
        } catch (Exception e) {
            Log.e(TAG, "Failed to GET data for " + clazz.getSimpleName(), e);
            return null;
        }
    }

    public final void putData(Object data, String key) {
        try {
            SharedPreferences.Editor editor = ((SharedPreferences) this.sharedPrefs$delegate.getValue()).edit();
            editor.putString(key, this.gson.toJson(data));
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // without reporting a disk failure here.
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "Failed to PUT data for " + data.getClass().getSimpleName(), e);
        }
    }

    public final Unit putDoublePowerShortcutForCameraData(
            com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForCameraData data
    ) {
        this.putData(data, "double_power_shortcut_for_camera");
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    public final Unit putDoublePowerShortcutForWalletData(
            com.google.android.apps.pixel.impulse.contri.datastore.ContriDataStore.DoublePowerShortcutForWalletData data
    ) {
        this.putData(data, "double_power_shortcut_for_wallet");
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
