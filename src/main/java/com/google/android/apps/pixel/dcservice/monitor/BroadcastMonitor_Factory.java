package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class BroadcastMonitor_Factory implements Factory {
  public MapProviderFactory callbackMonitorsProvider;

  public Provider contextProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    // Passes the contributed map field itself instead of calling get() on the map provider.
    Map callbackMonitors = callbackMonitorsProvider.contributingMap;
    return new BroadcastMonitor(context, callbackMonitors);
  }
}
