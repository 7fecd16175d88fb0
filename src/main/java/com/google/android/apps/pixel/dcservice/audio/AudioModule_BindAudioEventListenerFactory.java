/*
 * Supplies the notifier for the audio module. It always builds one from the notifier factory, but
 * returns the test instance instead when the optional one is present, and logs an error to make
 * that visible. The final getClass() rejects a null result with NullPointerException.
 */
package com.google.android.apps.pixel.dcservice.audio;

import android.util.Log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

public final class AudioModule_BindAudioEventListenerFactory implements Factory {
    public AudioControlCenterNotifier_Factory notifierProvider;
    public Provider optionalAudioEventListenerForTestProvider;

    @Override
    public final Object get() {
        AudioControlCenterNotifier notifier = (AudioControlCenterNotifier) this.notifierProvider.get();
        Optional optionalAudioEventListenerForTest = (Optional) this.optionalAudioEventListenerForTestProvider.get();
        if (optionalAudioEventListenerForTest.isPresent()) {
            Log.e("AudioModule", "Using test instance of AudioEventListener!");
            notifier = (AudioControlCenterNotifier) optionalAudioEventListenerForTest.get();
        }
        notifier.getClass();
        return notifier;
    }
}
