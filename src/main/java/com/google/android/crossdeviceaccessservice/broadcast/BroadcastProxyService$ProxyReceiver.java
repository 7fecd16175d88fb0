/*
 * Forwards four system broadcasts (screen off, Bluetooth adapter state change, airplane mode and
 * user present) through the owning service under new action strings. Each matching intent is
 * passed, with its replacement action, to the service's _access$sendBroadcast. Any other non-null
 * action is only logged as a warning.
 */
package com.google.android.crossdeviceaccessservice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class BroadcastProxyService$ProxyReceiver extends BroadcastReceiver {
    /**
     * Set once by the constructor; every proxied intent is sent through it.
     */
    public final BroadcastProxyService service;

    public BroadcastProxyService$ProxyReceiver(BroadcastProxyService broadcastProxyService) {
        this.service = broadcastProxyService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // These getClass calls throw NullPointerException on a null context or intent before
        // anything is logged.
        context.getClass();
        intent.getClass();
        Log.i("cdas-BroadcastProxyService", "onReceive: " + intent.getAction());
        String action = intent.getAction();
        // A null action is dropped silently, with no warning logged; it also keeps the string
        // switch below from throwing NullPointerException.
        if (action != null) {
            switch (action) {
                case "android.intent.action.SCREEN_OFF":
                    Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_SCREEN_OFF");
                    // Each matched case returns right after forwarding, so only unmatched actions
                    // reach the warning after the switch.
                    BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_SCREEN_OFF");
                    return;
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    Log.i("cdas-BroadcastProxyService", "Proxying BluetoothAdapter.ACTION_STATE_CHANGED");
                    BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_STATE_CHANGED");
                    return;
                case "android.intent.action.AIRPLANE_MODE":
                    Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_AIRPLANE_MODE_CHANGED");
                    BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_AIRPLANE_MODE_CHANGED");
                    return;
                case "android.intent.action.USER_PRESENT":
                    Log.i("cdas-BroadcastProxyService", "Proxying Intent.ACTION_USER_PRESENT");
                    BroadcastProxyService._access$sendBroadcast(this.service, intent, "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_USER_PRESENT");
                    return;
                default:
                    break;
            }
            // Reached only through the default branch's break.
            Log.w("cdas-BroadcastProxyService", "Unsupported action: " + action);
        }
    }
}
