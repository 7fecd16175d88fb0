/*
 * Builds an AudioHalExtension with a coroutine scope on the injected lightweight dispatcher and a
 * new mutex, so each instance gets its own scope and lock.
 */
package com.google.android.apps.pixel.tabby.monitor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.MutexKt;

public final class AudioHalExtension_Factory implements Factory<AudioHalExtension> {
  public Provider<CoroutineDispatcher> lightweightDispatcherProvider;

  @Override
  public AudioHalExtension get() {
    CoroutineDispatcher dispatcher = this.lightweightDispatcherProvider.get();
    AudioHalExtension instance = new AudioHalExtension();
    instance.lightweightScope = CoroutineScopeKt.CoroutineScope(dispatcher);
    // Passing false creates the mutex unlocked.
    instance.audioExtensionMutex = MutexKt.Mutex(false);
    VarHandle.storeStoreFence();
    return instance;
  }
}
