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
    // The map provider hands out its contributed map of action to monitor provider.
    Map callbackMonitors = callbackMonitorsProvider.get();
    return new BroadcastMonitor(context, callbackMonitors);
  }
}
