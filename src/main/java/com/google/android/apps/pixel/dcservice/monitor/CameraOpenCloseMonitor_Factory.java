/*
 * Builds a new CameraOpenCloseMonitor on each call, wiring in the CameraStatusHandler, a private
 * coroutine scope on the lightweight dispatcher and the platform camera service looked up from the
 * context.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CameraOpenCloseMonitor_Factory implements Factory {
  public Provider cameraStatusHandlerProvider;

  public Provider contextProvider;

  public Provider lightweightDispatcherProvider;

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    CoroutineDispatcher lightweightDispatcher = (CoroutineDispatcher) lightweightDispatcherProvider.get();
    CameraStatusHandler cameraStatusHandler = (CameraStatusHandler) cameraStatusHandlerProvider.get();
    CameraOpenCloseMonitor monitor = new CameraOpenCloseMonitor();
    monitor.cameraStatusHandler = cameraStatusHandler;
    // A new Job per scope means cancelling this monitor's work does not touch other users of the
    // dispatcher.
    monitor.lightweightScope = CoroutineScopeKt.CoroutineScope(lightweightDispatcher);
    Object systemService = context.getSystemService("camera");
    // Null when the lookup returns null or something other than a CameraManager, so code reading
    // cameraManager can see null.
    monitor.cameraManager = systemService instanceof CameraManager ? (CameraManager) systemService : null;
    VarHandle.storeStoreFence();
    return monitor;
  }
}
