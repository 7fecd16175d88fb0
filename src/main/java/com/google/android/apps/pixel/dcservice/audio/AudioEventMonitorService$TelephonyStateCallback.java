package com.google.android.apps.pixel.dcservice.audio;

import android.telephony.TelephonyCallback;

/**
 * Subclass of TelephonyCallback to listen to changes of call state.
 */
abstract class AudioEventMonitorService$TelephonyStateCallback extends TelephonyCallback
        implements TelephonyCallback.CallStateListener {
    /**
     * Subclasses supply onCallStateChanged. This base class adds no state.
     */
    public AudioEventMonitorService$TelephonyStateCallback() {}
}
