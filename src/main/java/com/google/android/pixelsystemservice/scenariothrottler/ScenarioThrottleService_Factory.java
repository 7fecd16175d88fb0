/*
 * Builds a ScenarioThrottleService for dependency injection: each get resolves every dependency
 * from its provider and passes the results to the constructor, so each call yields a new service.
 */
package com.google.android.pixelsystemservice.scenariothrottler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class ScenarioThrottleService_Factory implements Factory {
    public Provider contextProvider;
    public Provider envProvider;
    public Provider providerProvider;
    public Provider bgExecutorProvider;
    public Provider audioManagerProvider;
    public Provider sensorManagerProvider;
    /**
     * A DoubleCheck, Dagger's caching provider wrapper, so every service built here receives the
     * same TelecomManager instance.
     */
    public DoubleCheck telecomManagerProvider;
    public Provider telephonyManagerProvider;
    public Provider packageManagerProvider;

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) envProvider.get();
        // Passed unresolved: the service keeps this provider and calls it in newInstance to create
        // its replacement after a restart.
        Provider provider = providerProvider;
        Executor bgExecutor = (Executor) bgExecutorProvider.get();
        AudioManager audioManager = (AudioManager) audioManagerProvider.get();
        SensorManager sensorManager = (SensorManager) sensorManagerProvider.get();
        TelecomManager telecomManager = (TelecomManager) telecomManagerProvider.get();
        TelephonyManager telephonyManager = (TelephonyManager) telephonyManagerProvider.get();
        PackageManager packageManager = (PackageManager) packageManagerProvider.get();

        // The argument order puts sensorManager before telecomManager and telephonyManager, which
        // matches the constructor's parameters rather than the order of the service's fields.
        return new ScenarioThrottleService(
                context, env, provider, bgExecutor,
                audioManager, sensorManager, telecomManager,
                telephonyManager, packageManager);
    }
}
