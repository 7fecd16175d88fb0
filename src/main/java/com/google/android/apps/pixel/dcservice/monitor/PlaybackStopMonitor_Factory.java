/*
 * Builds a new PlaybackStopMonitor on each call with the context, the audio manager, a private
 * coroutine scope on the lightweight dispatcher and an unlocked mutex.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.MutexKt;

public final class PlaybackStopMonitor_Factory implements Factory {
  public Provider audioManagerProvider;

  public Provider contextProvider;

  public Provider lightweightDispatcherProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    CoroutineDispatcher lightweightDispatcher = (CoroutineDispatcher) lightweightDispatcherProvider.get();
    AudioManager audioManager = (AudioManager) audioManagerProvider.get();
    Object companion = PlaybackStopMonitor.Companion;
    PlaybackStopMonitor monitor = new PlaybackStopMonitor();
    monitor.context = context;
    monitor.audioManager = audioManager;
    // The new scope carries its own Job, so cancelling it affects this monitor only.
    monitor.lightweightScope = CoroutineScopeKt.CoroutineScope(lightweightDispatcher);
    // Mutex(false) starts unlocked; this monitor gets its own lock, separate from the one each
    // AudioHalExtension gets.
    monitor.mutex = MutexKt.Mutex(false);
    VarHandle.storeStoreFence();
    return monitor;
  }
}
