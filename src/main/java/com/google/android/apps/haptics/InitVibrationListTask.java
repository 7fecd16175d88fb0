/*
 * Runnable, run on the provider's executor, that fills the ringtone table and then the
 * notification table from their mappings. It then marks the provider initialized and unregisters
 * the unlock receiver if one was registered. setOwner must be called before run.
 */
package com.google.android.apps.haptics;

import com.google.android.pixelsystemservice.R;

public final class InitVibrationListTask implements Runnable {
    HapticsContentProvider owner;
    void setOwner(HapticsContentProvider owner) {
        this.owner = owner;
    }
    public void run() {
        HapticsContentProvider provider = owner;
        provider.initVibrationList(R.xml.ringtone_mappings, HapticsContentProvider.RINGTONE_TABLE_NAME,
                HapticsContentProvider.RINGTONE);
        provider.initVibrationList(R.xml.notification_mappings, HapticsContentProvider.NOTIFICATION_TABLE_NAME,
                HapticsContentProvider.NOTIFICATION);
        provider.mInitVibrationList = true;
        if (provider.mRegistered) {
            provider.getContext().unregisterReceiver(provider.mBroadcastReceiver);
            provider.mRegistered = false;
        }
    }
}
