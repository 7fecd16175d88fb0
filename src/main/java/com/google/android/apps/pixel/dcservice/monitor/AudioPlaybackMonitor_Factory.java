/*
 * Builds a new AudioPlaybackMonitor on each call from the audio manager, an AudioHalExtension and
 * the lightweight dispatcher; nothing is cached here, so reuse depends on the providers wired in.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AudioPlaybackMonitor_Factory implements Factory {
  public Provider audioHalExtensionProvider;

  public Provider audioManagerProvider;

  public Provider lightweightDispatcherProvider;

  @Override
  public final Object get() {
    AudioManager audioManager = (AudioManager) audioManagerProvider.get();
    AudioHalExtension audioHalExtension = (AudioHalExtension) audioHalExtensionProvider.get();
    CoroutineDispatcher lightweightDispatcher = (CoroutineDispatcher) lightweightDispatcherProvider.get();
    AudioPlaybackMonitor monitor = new AudioPlaybackMonitor();
    monitor.audioManager = audioManager;
    monitor.audioHalExtension = audioHalExtension;
    // Each monitor gets its own scope with a new Job, so cancelling it stops only this monitor's
    // coroutines.
    monitor.lightweightScope = CoroutineScopeKt.CoroutineScope(lightweightDispatcher);
    VarHandle.storeStoreFence();
    return monitor;
  }
}
