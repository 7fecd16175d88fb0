/*
 * Builds a new FlagMonitor on each call by passing the context, the lightweight executor and the
 * DcFlags store to its constructor, unlike the factories here that set fields after construction.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;

import com.google.android.apps.pixel.dcservice.common.DcFlags;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class FlagMonitor_Factory implements Factory {
  public Provider contextProvider;

  public Provider dcFlagsProvider;

  public Provider lightweightExecutorProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    Executor lightweightExecutor = (Executor) lightweightExecutorProvider.get();
    DcFlags dcFlags = (DcFlags) dcFlagsProvider.get();
    return new FlagMonitor(context, lightweightExecutor, dcFlags);
  }
}
