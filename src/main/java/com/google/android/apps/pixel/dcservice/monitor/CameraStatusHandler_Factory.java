package com.google.android.apps.pixel.dcservice.monitor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashSet;

import kotlinx.coroutines.sync.MutexKt;

public final class CameraStatusHandler_Factory implements Factory {
  public DoubleCheck audioHalExtensionProvider;

  @Override
  public final Object get() {
    AudioHalExtension audioHalExtension = (AudioHalExtension) audioHalExtensionProvider.get();
    CameraStatusHandler handler = new CameraStatusHandler();
    handler.audioHalExtension = audioHalExtension;
    // Insertion-ordered set of open cameras. Empty means no camera is open, which
    // AudioHalServiceMonitor reports as false.
    handler.openedCameraSet = new LinkedHashSet<>();
    // Mutex created per handler.
    handler.mutex = MutexKt.Mutex();
    VarHandle.storeStoreFence();
    return handler;
  }
}
