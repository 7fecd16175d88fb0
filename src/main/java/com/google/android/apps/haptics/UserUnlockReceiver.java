/*
 * Receives the user-unlocked broadcast that onCreate registers while the user is locked, and
 * starts the deferred vibration list fill. Any other action is ignored. The init task unregisters
 * the receiver once the fill completes.
 */
package com.google.android.apps.haptics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UserUnlockReceiver extends BroadcastReceiver {
    private final HapticsContentProvider owner;
    UserUnlockReceiver(HapticsContentProvider owner){
        this.owner = owner;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
            Log.d(TAG, "The device is unlocked, init vibration list.");
            owner.initVibrationList();
        }
    }

    private static final String TAG = HapticsContentProvider.TAG;
}
