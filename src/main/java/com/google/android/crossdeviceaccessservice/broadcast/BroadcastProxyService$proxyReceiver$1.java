/*
 * Receiver that forwards selected system broadcasts through the owning BroadcastProxyService. Each
 * recognized action is logged and re-sent by _access$sendBroadcast under a matching proxy action,
 * carrying the original extras. A null action is dropped, and any other action only produces a
 * warning.
 */
package com.google.android.crossdeviceaccessservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class BroadcastProxyService$proxyReceiver$1 extends BroadcastReceiver {
    public final BroadcastProxyService service;

    public BroadcastProxyService$proxyReceiver$1(BroadcastProxyService broadcastProxyService) {
        this.service = broadcastProxyService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Both arguments are null-checked through getClass, which throws a NullPointerException on
        // null.
        context.getClass();
        intent.getClass();
        Log.i("cdas-BroadcastProxyService", "onReceive: " + intent.getAction());
        String action = intent.getAction();
        // An intent with no action cannot be matched, so it is ignored after the log line above.
        if (action == null) {
            return;
        }
        switch (action) {
            // Each case returns right after forwarding, so one incoming broadcast produces at most
            // one proxied broadcast.
            case "android.bluetooth.adapter.action.STATE_CHANGED":
                Log.i("cdas-BroadcastProxyService", "Proxying BluetoothAdapter.ACTION_STATE_CHANGED");
                BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_STATE_CHANGED");
                return;
            case "android.intent.action.AIRPLANE_MODE":
                Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_AIRPLANE_MODE_CHANGED");
                BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_AIRPLANE_MODE_CHANGED");
                return;
            case "android.intent.action.SCREEN_OFF":
                Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_SCREEN_OFF");
                BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_SCREEN_OFF");
                return;
            case "android.intent.action.USER_PRESENT":
                Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_USER_PRESENT");
                BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_USER_PRESENT");
                return;
            // Unlisted actions are not forwarded; only a warning is logged.
            default:
                Log.w("cdas-BroadcastProxyService", "Unsupported action: ".concat(action));
                return;
        }
    }
}
