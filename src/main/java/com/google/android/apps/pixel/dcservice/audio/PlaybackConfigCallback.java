/*
 * On each playback configuration change, asks the service's notifier whether any target playback
 * is active and whether a call is in progress. It then passes both answers to
 * updateServiceBinding, and any throwable along the way is caught and logged.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.media.AudioManager;
import android.util.Log;

import java.util.List;

public final class PlaybackConfigCallback extends AudioManager.AudioPlaybackCallback {
    public final AudioEventMonitorService service;

    public PlaybackConfigCallback(AudioEventMonitorService service) {
        this.service = service;
    }

    @Override
    public final void onPlaybackConfigChanged(List<android.media.AudioPlaybackConfiguration> configs) {
        try {
            AudioControlCenterNotifier notifier = service.audioEventListener;
            boolean hasActivePlayback = notifier.hasActiveTargetPlayback(configs);
            // Any nonzero call state counts as calling: a stored state of 0 gives false, and 1 or
            // 2 gives true.
            boolean isCalling = notifier.currentCallState != 0;
            notifier.updateServiceBinding(hasActivePlayback, isCalling);
        } catch (Exception | Error e) {
            Log.e("AudioEventMonitorService", "Failed to call onPlaybackConfigChanged!", e);
        }
    }
}
