/*
 * Re-evaluates the binding whenever a flag changes, using the current playback configurations and
 * the notifier's stored call state. A changed usage list therefore takes effect without waiting
 * for an audio event. The notifier's constructor fills both fields and registers this callback.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.media.AudioManager;

import com.google.android.apps.pixel.dcservice.common.DcFlags.FlagUpdateCallback;

public final class AudioControlCenterNotifierFlagUpdateCallback implements FlagUpdateCallback {
    public AudioControlCenterNotifier notifier;
    public AudioManager audioManager;

    @Override
    public void onFlagUpdated() {
        boolean active;
        AudioControlCenterNotifier.log("onFlagUpdate");
        active = this.notifier.hasActiveVoipCall(this.audioManager.getActivePlaybackConfigurations());
        this.notifier.updateServiceBinding(active, this.notifier.currentCallState != 0);
    }
}
