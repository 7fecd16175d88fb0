/*
 * Relays call state changes to the service's audioEventListener. Any Exception or Error the
 * listener throws is caught and logged, so it cannot escape into the thread that delivers the
 * callback.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.util.Log;

public final class CallStateCallback extends AudioEventMonitorService.TelephonyStateCallback {
    public final AudioEventMonitorService service;

    public CallStateCallback(AudioEventMonitorService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state) {
        try {
            service.audioEventListener.onCallStateChanged(state);
        } catch (Exception | Error e) {
            Log.e("AudioEventMonitorService", "Failed to call onCallStateChanged!", e);
        }
    }
}
