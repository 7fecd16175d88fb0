/*
 * Joins TelephonyCallback with CallStateListener, so one object can be registered with
 * TelephonyManager and receive onCallStateChanged.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.telephony.TelephonyCallback;

abstract class AudioEventMonitorServiceTelephonyStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
}
