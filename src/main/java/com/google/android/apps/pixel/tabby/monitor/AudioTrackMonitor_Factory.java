/*
 * Builds an AudioTrackMonitor from the injected AudioManager, the HAL extension and the
 * lightweight dispatcher. Each call creates a new coroutine scope on that dispatcher, while the
 * extension comes through a caching provider.
 */
package com.google.android.apps.pixel.tabby.monitor;

import android.media.AudioManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.MutexKt;

public final class AudioTrackMonitor_Factory implements Factory<AudioTrackMonitor> {
  public Provider<AudioManager> audioManagerProvider;

  /**
   * DoubleCheck keeps the first AudioHalExtension it yields, so monitors built by this factory
   * share that one extension instance.
   */
  public DoubleCheck<AudioHalExtension> audioHalExtensionProvider;

  public Provider<CoroutineDispatcher> lightweightDispatcherProvider;

  @Override
  public AudioTrackMonitor get() {
    AudioManager audioManager = audioManagerProvider.get();
    AudioHalExtension audioHalExtension = audioHalExtensionProvider.get();
    CoroutineDispatcher dispatcher = lightweightDispatcherProvider.get();
    AudioTrackMonitor instance = new AudioTrackMonitor();
    instance.audioManager = audioManager;
    instance.audioHalExtension = audioHalExtension;
    // A new scope per monitor, unlike the shared extension above.
    instance.lightweightScope = CoroutineScopeKt.CoroutineScope(dispatcher);
    // Orders the field writes before the monitor is returned.
    VarHandle.storeStoreFence();
    return  instance;
  }
}
