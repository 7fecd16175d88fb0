/*
 * Builds a new monitor on each get() and fills its notifier, audio manager and telephony manager;
 * the telephony manager comes from a memoized DoubleCheck. handler, handlerThread and started keep
 * their defaults until AudioEntryService.start sets them.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.media.AudioManager;
import android.telephony.TelephonyManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AudioEventMonitorService_Factory implements Factory {
    public Provider audioEventListenerProvider;
    public Provider audioManagerProvider;
    public DoubleCheck telephonyManagerProvider;

    @Override
    public final Object get() {
        AudioEventMonitorService audioEventMonitorService = new AudioEventMonitorService();
        audioEventMonitorService.audioEventListener = (AudioControlCenterNotifier) this.audioEventListenerProvider.get();
        audioEventMonitorService.audioManager = (AudioManager) this.audioManagerProvider.get();
        audioEventMonitorService.telephonyManager = (TelephonyManager) this.telephonyManagerProvider.get();
        return audioEventMonitorService;
    }
}
