/*
 * Builds a MonitorEntryService from the install flag, the set of event monitors and the execution
 * environment, handing over the delegate provider itself so the service can later obtain its own
 * replacement.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

public final class MonitorEntryService_Factory implements Factory {
  public Provider envProvider;

  public SetFactory eventMonitorsProvider;

  public Provider isDcServiceInstalledProvider;

  public DelegateFactory providerProvider;

  @Override
  public final Object get() {
    // Unboxing a null from this provider would throw here.
    boolean isDcServiceInstalled = (Boolean) isDcServiceInstalledProvider.get();
    Set eventMonitors = eventMonitorsProvider.get();
    ManagedExecutionEnvironment env = (ManagedExecutionEnvironment) envProvider.get();
    return new MonitorEntryService(isDcServiceInstalled, eventMonitors, env, providerProvider);
  }
}
