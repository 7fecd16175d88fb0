/*
 * Builds a PermissionListenerService from a context, an environment and a DelegateFactory. The
 * first two are resolved on each get. The DelegateFactory itself is passed in, so its binding can
 * be completed after this factory exists and still serve newInstance.
 */
package com.google.android.crossdeviceaccessservice.permission;

import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionListenerService_Factory implements Factory<PermissionListenerService> {
  public Provider<Context> contextProvider;

  public Provider<ManagedExecutionEnvironment> envProvider;

  public DelegateFactory<RestartableService> providerProvider;

  @Override
  public PermissionListenerService get() {
    // providerProvider is passed as a factory and not resolved here.
    return new PermissionListenerService(contextProvider.get(), envProvider.get(), providerProvider);
  }
}
