/*
 * Decides when in-call throttling applies by combining two signals: whether a non-emergency call
 * is active, as reported by either the telephony call state or the audio mode, and whether the
 * proximity sensor reads near. Call-state and audio-mode events share the isInCall flag, and a
 * change to it registers or unregisters the proximity listener whose readings set isProximityNear.
 * After each change, executeThrottleIfNeeded asks the service, synchronously through its execution
 * environment, to turn throttling on only when both flags are true and off otherwise.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScenarioThrottleService$ScenarioInCallObserver extends TelephonyCallback
        implements TelephonyCallback.CallStateListener,
                   AudioManager.OnModeChangedListener,
                   SensorEventListener {

    public ScenarioThrottleService service;
    public AudioManager audioManager;
    public TelephonyManager telephonyManager;
    public TelecomManager telecomManager;
    public SensorManager sensorManager;
    /**
     * Shared by the telephony, audio-mode and sensor callbacks; the service starts both flags at
     * false.
     */
    public AtomicBoolean isInCall;
    public AtomicBoolean isProximityNear;

    @Override
    public void onCallStateChanged(int state) {
        boolean isEmergency = telecomManager.isInEmergencyCall();
        if (Utils.DEBUG) {
            Log.d("ScenarioThrottler", "#onCallStateChanged: " + state + " | isEmergency = " + isEmergency);
        }

        boolean oldValue = isInCall.get();
        // Emergency calls never count as in call, so throttling stays off during them.
        boolean newValue = (!isEmergency) && (state == TelephonyManager.CALL_STATE_OFFHOOK);

        // The swap succeeds only when the stored flag differs from newValue, so repeated events
        // with the same result do nothing; e.g. going from idle to off-hook finds false, stores
        // true and registers the sensor.
        if (isInCall.compareAndSet(!newValue, newValue)) {
            registerSensorIfNeeded(newValue, oldValue);
            executeThrottleIfNeeded();
        }
    }

    @Override
    public void onModeChanged(int mode) {
        if (Utils.DEBUG) {
            Log.d("ScenarioThrottler", "AudioManager#onModeChanged " + mode);
        }

        boolean oldValue = isInCall.get();
        boolean newValue = !telecomManager.isInEmergencyCall() && ((mode == AudioManager.MODE_IN_CALL) || (mode == AudioManager.MODE_IN_COMMUNICATION));

        if (isInCall.compareAndSet(!newValue, newValue)) {
            registerSensorIfNeeded(newValue, oldValue);
            executeThrottleIfNeeded();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Float proximity = null;
        if (event != null) {
            float[] values = event.values;
            if (values != null) {
                // Only the first reading is used and exactly 0 counts as near; a missing event or
                // value array counts as far.
                proximity = values[0];
            }
        }

        isProximityNear.set(proximity != null && proximity == 0.0f);

        if (Utils.DEBUG) {
            Log.d("ScenarioThrottler", "#onSensorChanged: isProximityNear = " + isProximityNear.get());
        }
        executeThrottleIfNeeded();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    public void registerSensorIfNeeded(boolean newValue, boolean oldValue) {
        // Acts only on the edges of isInCall: false to true registers for proximity, and true to
        // false unregisters; a device with no proximity sensor never registers, so throttling is
        // never turned on.
        if (newValue && !oldValue) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        } else if (!newValue && oldValue) {
            try {
                sensorManager.unregisterListener(this);
            } catch (IllegalArgumentException e) {
                Log.e("ScenarioThrottler", "Trying to unregister listener but it is not registered");
            }
        }
    }

    public void executeThrottleIfNeeded() {
        ManagedExecutionEnvironment env = service.env;
        // Runs on every event even when nothing changed; the service skips the provider call when
        // its tracked state already matches.
        if (isInCall.get() && isProximityNear.get()) {
            ScenarioThrottleAction action = new ScenarioThrottleAction(1);
            action.service = service;
            env.runSync(action);
        } else {
            ScenarioThrottleAction action = new ScenarioThrottleAction(0);
            action.service = service;
            env.runSync(action);
        }
    }
}
