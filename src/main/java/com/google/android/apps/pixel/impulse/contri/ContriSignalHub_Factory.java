/*
 * Assembles a ContriSignalHub from its rule set, execution environment and background dispatcher,
 * all three fetched before any is checked. Each dependency is null-checked through getClass, the
 * hub's fields are set, and a fresh unlocked Mutex is made for each hub, so hubs from separate get
 * calls never share a lock.
 */
package com.google.android.apps.pixel.impulse.contri;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.lang.invoke.VarHandle;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.MutexKt;

public final class ContriSignalHub_Factory implements Factory {
  public SetFactory rulesProvider;

  public Provider envProvider;

  public Provider backgroundDispatcherProvider;

  @Override
  public final Object get() {
    Set rules = (Set) rulesProvider.get();
    ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) envProvider.get();
    CoroutineDispatcher backgroundDispatcher = (CoroutineDispatcher) backgroundDispatcherProvider.get();
    rules.getClass();
    env.getClass();
    backgroundDispatcher.getClass();
    ContriSignalHub hub = new ContriSignalHub();
    hub.rules = rules;
    hub.env = env;
    hub.backgroundDispatcher = backgroundDispatcher;
    hub.mutex = MutexKt.Mutex();
    // Keeps these field writes ordered before the hub reference is returned.
    VarHandle.storeStoreFence();
    return hub;
  }
}
