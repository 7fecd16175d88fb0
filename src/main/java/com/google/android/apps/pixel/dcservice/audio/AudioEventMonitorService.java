/*
 * Holds the two platform callbacks that feed the notifier: playback changes go straight to
 * updateServiceBinding with the framework's configuration list, and call-state changes go through
 * onCallStateChanged, which queries playback again. The factory fills the notifier and managers;
 * AudioEntryService.start sets handler, handlerThread and started and registers both callbacks.
 * Each callback logs and swallows any Exception or Error, so a failure never reaches the
 * framework's dispatch.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

public final class AudioEventMonitorService {
    public AudioControlCenterNotifier audioEventListener;
    public AudioManager audioManager;
    public Handler handler;
    public HandlerThread handlerThread;
    public final AudioManager.AudioPlaybackCallback audioPlaybackCallback = new AudioManager.AudioPlaybackCallback() {
        @Override
        public final void onPlaybackConfigChanged(List configs) {
            try {
                AudioControlCenterNotifier audioEventListener = AudioEventMonitorService.this.audioEventListener;
                audioEventListener.updateServiceBinding(audioEventListener.hasActiveVoipCall(configs), audioEventListener.currentCallState != 0);
            } catch (Exception | Error e) {
                Log.e("AudioEventMonitorService", "Failed to call onPlaybackConfigChanged!", e);
            }
        }
    };
    public final AudioEventMonitorServiceTelephonyStateCallback telephonyCallback = new AudioEventMonitorServiceTelephonyStateCallback() {
        @Override
        public final void onCallStateChanged(int state) {
            try {
                AudioEventMonitorService.this.audioEventListener.onCallStateChanged(state);
            } catch (Exception | Error e) {
                Log.e("AudioEventMonitorService", "Failed to call onCallStateChanged!", e);
            }
        }
    };
    public TelephonyManager telephonyManager;
    public boolean started;

    public AudioManager.AudioPlaybackCallback getAudioPlaybackCallback() {
        return this.audioPlaybackCallback;
    }

    public AudioEventMonitorServiceTelephonyStateCallback getTelephonyStateCallback() {
        return this.telephonyCallback;
    }
}
