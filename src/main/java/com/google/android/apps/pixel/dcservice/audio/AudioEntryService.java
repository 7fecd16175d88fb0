/*
 * Acts as the restartable entry point for audio monitoring. start() runs only when the DC service
 * is installed: it takes a monitor from its provider and starts a HandlerThread. The thread's
 * handler is given to the notifier first, then the playback and telephony callbacks are registered
 * on it, so every notifier update runs on that one thread. onDestroy undoes this: it unregisters
 * both callbacks, quits the thread, removes the flag callback under the DcFlags lock and unbinds
 * right away. newInstance takes a replacement of this service from its provider.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.os.ExecutorCompat;

import com.google.android.apps.pixel.dcservice.common.DcFlags;
import com.google.android.apps.pixel.dcservice.common.DcFlags.FlagUpdateCallback;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.android.pixelsystemservice.common.Utils;

import javax.inject.Provider;

public final class AudioEntryService implements RestartableService {
    public AudioEventMonitorService monitorService;
    public final Provider monitorServiceProvider;
    public final Provider entryServiceProvider;
    public final boolean isDcServiceInstalled;
    public final ManagedExecutionEnvironment env;

    public AudioEntryService(Context context, boolean isDcServiceInstalled, ManagedExecutionEnvironment env, Provider entryServiceProvider, AudioEventMonitorService_Factory monitorServiceProvider) {
        // Dereferences context so a null argument throws NullPointerException here; the context
        // itself is not kept.
        context.getClass();
        this.isDcServiceInstalled = isDcServiceInstalled;
        this.env = env;
        this.entryServiceProvider = entryServiceProvider;
        this.monitorServiceProvider = monitorServiceProvider;
    }

    @Override
    public final ManagedExecutionEnvironment getEnv() {
        return this.env;
    }

    /**
     * Null before start(), when the DC service is not installed, and after onDestroy.
     */
    public final AudioEventMonitorService getMonitorService() {
        return this.monitorService;
    }

    /**
     * The cast and getClass() make a null or wrong-type provider result fail at once.
     */
    @Override
    public final RestartableService newInstance() {
        Object obj = this.entryServiceProvider.get();
        obj.getClass();
        return (AudioEntryService) obj;
    }

    @Override
    public final void onDestroy() {
        AudioEventMonitorService audioEventMonitorService = this.monitorService;
        if (audioEventMonitorService != null) {
            audioEventMonitorService.audioManager.unregisterAudioPlaybackCallback(audioEventMonitorService.audioPlaybackCallback);
            audioEventMonitorService.telephonyManager.unregisterTelephonyCallback(audioEventMonitorService.telephonyCallback);
            // quitSafely drops messages due later, so a pending delayed unbind won't run; the
            // direct unbindService call below releases the binding.
            audioEventMonitorService.handlerThread.quitSafely();
            AudioControlCenterNotifier audioControlCenterNotifier = audioEventMonitorService.audioEventListener;
            DcFlags dcFlags = audioControlCenterNotifier.dcFlags;
            FlagUpdateCallback flagUpdateCallback = audioControlCenterNotifier.flagUpdateCallback;
            synchronized (dcFlags) {
                dcFlags.flagUpdateCallbacks.remove(flagUpdateCallback);
            }
            audioControlCenterNotifier.unbindService();
        }
        // Clearing the reference makes a second onDestroy a no-op.
        this.monitorService = null;
    }

    @Override
    public final void start() {
        boolean debug = Utils.DEBUG;
        if (debug) {
            Log.i("AudioEntryService", "#start");
        }
        if (this.isDcServiceInstalled) {
            if (debug) {
                Log.i("AudioEntryService", "DC-Service installed, start AudioEventMonitorService");
            }
            Object obj = this.monitorServiceProvider.get();
            obj.getClass();
            AudioEventMonitorService audioEventMonitorService = (AudioEventMonitorService) obj;
            this.monitorService = audioEventMonitorService;
            // The started flag keeps one monitor instance from being set up twice, which would
            // register its callbacks again.
            if (!audioEventMonitorService.started) {
                if (debug) {
                    Log.i("AudioEventMonitorService", "onStartCommand");
                }
                audioEventMonitorService.started = true;
                try {
                    HandlerThread handlerThread = new HandlerThread("AudioEventMonitorService", 10);
                    audioEventMonitorService.handlerThread = handlerThread;
                    handlerThread.start();
                    Handler handler = new Handler(audioEventMonitorService.handlerThread.getLooper());
                    audioEventMonitorService.handler = handler;
                    // The notifier needs the handler before registration, because either callback
                    // may call updateServiceBinding, which reads it.
                    audioEventMonitorService.audioEventListener.handler = handler;
                    audioEventMonitorService.audioManager.registerAudioPlaybackCallback(audioEventMonitorService.audioPlaybackCallback, handler);
                    TelephonyManager telephonyManager = audioEventMonitorService.telephonyManager;
                    AudioEventMonitorServiceTelephonyStateCallback audioEventMonitorServiceTelephonyStateCallback = audioEventMonitorService.telephonyCallback;
                    telephonyManager.registerTelephonyCallback(ExecutorCompat.create(handler), audioEventMonitorServiceTelephonyStateCallback);
                } catch (Exception | Error e) {
                    Log.e("AudioEventMonitorService", "Failed to initialize!", e);
                }
            }
        } else if (debug) {
            Log.i("AudioEntryService", "DC-Service is not installed");
        }
    }
}
