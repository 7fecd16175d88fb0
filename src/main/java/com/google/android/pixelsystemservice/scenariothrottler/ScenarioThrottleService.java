/*
 * Manages the in-call throttling scenario as a restartable service: start builds a
 * ScenarioInCallObserver and registers it for telephony call-state and audio-mode events on the
 * background executor, and onDestroy removes those registrations. The observer calls
 * setScenarioThrottling, which reports each changed on/off state to a content provider and records
 * the provider's answer in a static tracker. Because the tracker is static, every instance shares
 * the recorded state, including instances made by newInstance after a restart.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.android.pixelsystemservice.common.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ScenarioThrottleService implements RestartableService {
    /**
     * Built once in the static block with INCALL and PERAPP records, both false; only INCALL is
     * read or written below.
     */
    public static final ScenarioThrottleService$Companion$ScenarioModeTracker scenarioModeTracker;
    /**
     * Content URI of the provider that receives scenario state updates.
     */
    public static final Uri DEVICELEVERS_PROVIDER_URI;

    public final Context context;
    public final ManagedExecutionEnvironment env;
    public final Provider provider;
    public final Executor bgExecutor;
    public final AudioManager audioManager;
    public final TelephonyManager telephonyManager;
    public final SensorManager sensorManager;
    public final TelecomManager telecomManager;

    /**
     * Null before start and after unregistration, so a second call to unRegisterInCallObserver
     * does nothing.
     */
    public ScenarioThrottleService$ScenarioInCallObserver inCallObserver;

    static {
        ScenarioThrottleService$Companion$ScenarioModeTracker tracker = new ScenarioThrottleService$Companion$ScenarioModeTracker();

        ScenarioThrottleService$Companion$IsInThrottling inCallState = new ScenarioThrottleService$Companion$IsInThrottling();
        inCallState.type = ScenarioThrottleService$Companion$ScenarioType.INCALL;
        inCallState.isInThrottling = false;

        ScenarioThrottleService$Companion$IsInThrottling perAppState = new ScenarioThrottleService$Companion$IsInThrottling();
        perAppState.type = ScenarioThrottleService$Companion$ScenarioType.PERAPP;
        perAppState.isInThrottling = false;

        tracker.throttlingStates = MapsKt.mapOf(
            new Pair(ScenarioThrottleService$Companion$ScenarioType.INCALL, inCallState),
            new Pair(ScenarioThrottleService$Companion$ScenarioType.PERAPP, perAppState)
        );

        scenarioModeTracker = tracker;

        Uri uri = new Uri.Builder()
            .scheme("content")
            .authority("com.google.android.apps.turbo.device_health_levers_provider")
            .build();

        DEVICELEVERS_PROVIDER_URI = uri;
    }

    public ScenarioThrottleService(
            Context context,
            ManagedExecutionEnvironment env,
            Provider provider,
            Executor bgExecutor,
            AudioManager audioManager,
            SensorManager sensorManager,
            TelecomManager telecomManager,
            TelephonyManager telephonyManager,
            PackageManager packageManager) {

        this.context = context;
        this.env = env;
        this.provider = provider;
        this.bgExecutor = bgExecutor;
        this.audioManager = audioManager;
        this.sensorManager = sensorManager;
        this.telecomManager = telecomManager;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public ManagedExecutionEnvironment getEnv() {
        return env;
    }

    @Override
    public RestartableService newInstance() {
        // Returns a fresh instance from the injected provider rather than reusing this one; the
        // static tracker carries throttling state across.
        return (RestartableService) provider.get();
    }

    @Override
    public void onDestroy() {
        Log.e("ScenarioThrottler", "Scenario throttle Service destroyed");
        unRegisterInCallObserver();
    }

    @Override
    public void start() {
        if (Utils.DEBUG) {
            Log.d("ScenarioThrottler", "#start ScenarioThrottleService");
        }

        AudioManager audioManager = this.audioManager;
        TelephonyManager telephonyManager = this.telephonyManager;
        TelecomManager telecomManager = this.telecomManager;
        SensorManager sensorManager = this.sensorManager;
        Executor executor = bgExecutor;

        ScenarioThrottleService$ScenarioInCallObserver observer = new ScenarioThrottleService$ScenarioInCallObserver();
        observer.service = this;
        observer.audioManager = audioManager;
        observer.telephonyManager = telephonyManager;
        observer.telecomManager = telecomManager;
        observer.sensorManager = sensorManager;
        // Each start begins with a new observer that assumes no call and far proximity until
        // events arrive.
        observer.isInCall = new AtomicBoolean(false);
        observer.isProximityNear = new AtomicBoolean(false);

        inCallObserver = observer;

        // Callbacks arrive on the background executor; the proximity listener is not registered
        // here but by the observer once a call starts.
        telephonyManager.registerTelephonyCallback(executor, observer);
        audioManager.addOnModeChangedListener(executor, observer);
    }

    public void unRegisterInCallObserver() {
        ScenarioThrottleService$ScenarioInCallObserver observer = inCallObserver;
        if (observer != null) {
            try {
                // Both registrations are removed in one try, and the field is cleared even if
                // removal throws, so a later call is a no-op.
                observer.telephonyManager.unregisterTelephonyCallback(observer);
                observer.audioManager.removeOnModeChangedListener(observer);
            } catch (IllegalArgumentException e) {
                Log.e("ScenarioThrottler", "Trying to unregister listener but it is not registered");
            }
            inCallObserver = null;
        }
    }

    public void setScenarioThrottling(boolean isInThrottling) {
        ScenarioThrottleService$Companion$ScenarioType scenario = ScenarioThrottleService$Companion$ScenarioType.INCALL;
        ScenarioThrottleService$Companion$ScenarioModeTracker tracker = scenarioModeTracker;
        ScenarioThrottleService$Companion$IsInThrottling currentState =
                (ScenarioThrottleService$Companion$IsInThrottling) tracker.throttlingStates.get(scenario);
        // A missing record counts as not throttling.
        boolean throttlingState = currentState != null && currentState.isInThrottling;

        // Only a change from the tracked state reaches the provider; e.g. with tracked false, a
        // request for false returns at once.
        if (throttlingState != isInThrottling) {
            if (Utils.DEBUG) {
                Log.d("ScenarioThrottler", "setScenarioThrottling, scenario = INCALL | " + isInThrottling + " ");
            }

            Bundle extras = new Bundle(1);
            extras.putString("key_scenario_name", "INCALL");
            extras.putBoolean("key_scenario_state", isInThrottling);

            try {
                // A blocking call to the provider that carries the scenario name and the requested
                // state.
                Bundle result = context.getContentResolver().call(
                    DEVICELEVERS_PROVIDER_URI, "update_scenario_state", null, extras);

                if (result != null) {
                    // Result codes: -1 stops observing calls entirely, 1 confirms and records the
                    // requested state, and any other value records false, including a missing key,
                    // which reads as 0. A null bundle leaves the record unchanged. Example: with
                    // tracked false, a request for true that gets 0 back keeps false, so the next
                    // request for true is sent again.
                    int updateResult = result.getInt("update_scenario_result", 0);
                    if (updateResult == -1) {
                        unRegisterInCallObserver();
                    } else if (updateResult == 1) {
                        ScenarioThrottleService$Companion$IsInThrottling state =
                                (ScenarioThrottleService$Companion$IsInThrottling) tracker.throttlingStates.get(scenario);
                        if (state != null) state.isInThrottling = isInThrottling;
                    } else {
                        ScenarioThrottleService$Companion$IsInThrottling state =
                                (ScenarioThrottleService$Companion$IsInThrottling) tracker.throttlingStates.get(scenario);
                        if (state != null) state.isInThrottling = false;
                    }
                }
            } catch (Exception e) {
                // Any exception from the call is logged and the record is reset to false, so the
                // next request to throttle is sent again.
                Log.e("ScenarioThrottler", "update scenario state failed", e);
                ScenarioThrottleService$Companion$IsInThrottling state =
                        (ScenarioThrottleService$Companion$IsInThrottling) tracker.throttlingStates.get(scenario);
                if (state != null) {
                    state.isInThrottling = false;
                }
            }
        }
    }
}
