/*
 * Builds a new TouchContextServiceMonitor on each call with the context and the default instance
 * name of the touch context interface.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;

import com.google.input.ITouchContextService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

public final class TouchContextServiceMonitor_Factory implements Factory {
  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    TouchContextServiceMonitor monitor = new TouchContextServiceMonitor();
    monitor.context = context;
    // The descriptor plus /default names the default AIDL instance of that interface.
    monitor.interfaceName = ITouchContextService.DESCRIPTOR + "/default";
    VarHandle.storeStoreFence();
    return monitor;
  }
}
