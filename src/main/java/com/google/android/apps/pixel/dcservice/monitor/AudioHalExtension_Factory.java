/*
 * Builds a new AudioHalExtension on each call, giving it a coroutine scope on the injected
 * lightweight dispatcher, the system clock in the default zone and an unlocked mutex.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.time.Clock;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.MutexKt;

public final class AudioHalExtension_Factory implements Factory {
  public Provider lightweightDispatcherProvider;

  @Override
  public final Object get() {
    CoroutineDispatcher lightweightDispatcher = (CoroutineDispatcher) lightweightDispatcherProvider.get();
    Object companion = AudioHalExtension.Companion;
    AudioHalExtension extension = new AudioHalExtension();
    // CoroutineScope adds a fresh Job here, so cancelling this extension's scope leaves other
    // scopes on the same dispatcher running.
    extension.lightweightScope = CoroutineScopeKt.CoroutineScope(lightweightDispatcher);
    extension.clock = Clock.systemDefaultZone();
    extension.initMutex = MutexKt.Mutex(false);
    VarHandle.storeStoreFence();
    return extension;
  }
}
