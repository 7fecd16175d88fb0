package com.google.android.apps.tsa;

import android.util.Log;

import com.google.android.apps.tsa.aidl.IClockSyncCallback$Stub$Proxy;

import vendor.google.plat_security.ISecureTimestamp;

/**
 * Runs a full clock sync off the binder thread and reports to the caller's callback. It sends 0
 * with an empty message on success, and -1 with the status name otherwise.
 */
public final class TimeStampAuthorityProxy$binder$1$triggerClockSyncAsync$1 implements Runnable {
    public IClockSyncCallback$Stub$Proxy callback;

    @Override
    public final void run() {
        // Touches the proxy class so the native service lookup has run.
        ISecureTimestamp secureTimestamp = TimeStampAuthorityProxy.mSecureTimestamp;
        TimeStampAuthorityProxy$ClockSyncStatus syncStatus = TimeStampAuthorityProxy$Companion.syncClock();
        if (syncStatus != TimeStampAuthorityProxy$ClockSyncStatus.SUCCESS) {
            Log.e("TimeStampAuthorityProxy", "Clock sync failed");
            // A caller may pass no callback; the sync still runs.
            if (callback != null) callback.onClockSyncComplete(-1, syncStatus.toString());
        } else {
            Log.d("TimeStampAuthorityProxy", "Clock sync succeeded");
            if (callback != null) callback.onClockSyncComplete(0, "");
        }
    }
}
