/*
 * Builds a new PowerSaverModeMonitor on each call and gives it its context and an observer tied
 * back to the monitor.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class PowerSaverModeMonitor_Factory implements Factory {
  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    Object companion = PowerSaverModeMonitor.Companion;
    PowerSaverModeMonitor monitor = new PowerSaverModeMonitor();
    monitor.context = context;
    // The monitor must exist first, since the observer reads the monitor's context on every
    // change.
    monitor.observer = new PowerSaverModeMonitor$observer$1(monitor);
    VarHandle.storeStoreFence();
    return monitor;
  }
}
