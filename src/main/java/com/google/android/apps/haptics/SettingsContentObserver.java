/*
 * Turns changes to the ring and notification vibration intensity settings into a broadcast
 * carrying type 1 or 2. A null URI, any other URI, or a provider that has already been collected
 * is ignored. The provider is held weakly, so the registration does not keep it reachable.
 * setOwner must be called before the first change arrives.
 */
package com.google.android.apps.haptics;

import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class SettingsContentObserver extends ContentObserver {
    public WeakReference mProviderRef;
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri == null) {
            Log.w(TAG, "Changed with null uri, ignored.");
            return;
        }

        HapticsContentProvider contentProvider = (HapticsContentProvider)this.mProviderRef.get();
        if (contentProvider == null) {
            return;
        }

        int vibrationType;
        if (uri.equals(HapticsUriHelper.RINGTONE_VIBRATION_SETTINGS_URI)) {
            vibrationType = HapticsContentProvider.VIBRATION_TYPE_RINGTONE;
        } else if (uri.equals(HapticsUriHelper.NOTIFICATION_VIBRATION_SETTINGS_URI)) {
            vibrationType = HapticsContentProvider.VIBRATION_TYPE_NOTIFICATION;
        } else {
            Log.w(TAG, "Changed with unknown uri: " + uri);
            return;
        }

        // Receivers read the changed type from extra_changed_type and can then query the provider
        // again.
        Intent changedIntent = new Intent(HAPTIC_VIBRATION_CHANGED);
        changedIntent.putExtra(EXTRA_CHANGED_TYPE, vibrationType);
        contentProvider.getContext().sendBroadcast(changedIntent);
    }
    public SettingsContentObserver(Handler handler) {
        super(handler);
    }

    void setOwner(HapticsContentProvider owner) {
        this.mProviderRef = new WeakReference(owner);
    }

    private static final String TAG = HapticsContentProvider.TAG;
    private static final String EXTRA_CHANGED_TYPE = "extra_changed_type";
    private static final String HAPTIC_VIBRATION_CHANGED =
            "com.google.android.apps.haptics.VIBRATION_CHANGED_ACTION";
}
