/*
 * Builds a KeyguardListenerService from injected providers. Context, environment and wrapper are
 * resolved on each get. The RestartableService provider is passed unresolved, so the service can
 * ask it for instances later. The wrapper comes through a Dagger DoubleCheck, which memoises, so
 * every service built here shares one wrapper.
 */
package com.google.android.crossdeviceaccessservice.keyguard;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KeyguardListenerService_Factory implements Factory<KeyguardListenerService> {
  public Provider<Context> contextProvider;

  public Provider<ManagedExecutionEnvironment> envProvider;

  public Provider<RestartableService> providerProvider;

  public DoubleCheck<KeyguardManagerWrapperImpl> keyguardManagerWrapperProvider;

  @Override
  public KeyguardListenerService get() {
    // providerProvider is handed over as a provider, not as an instance, so newInstance can
    // resolve it when a restart happens.
    return new KeyguardListenerService(contextProvider.get(), envProvider.get(), providerProvider, keyguardManagerWrapperProvider.get());
  }
}
