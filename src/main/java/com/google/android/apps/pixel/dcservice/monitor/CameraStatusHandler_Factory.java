/*
 * Builds a new CameraStatusHandler on each call; every handler points at the one AudioHalExtension
 * that the double-check provider caches and returns on each get.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

public final class CameraStatusHandler_Factory implements Factory {
  public DoubleCheck audioHalExtensionProvider;

  @Override
  public final Object get() {
    AudioHalExtension audioHalExtension = (AudioHalExtension) audioHalExtensionProvider.get();
    CameraStatusHandler handler = new CameraStatusHandler();
    handler.audioHalExtension = audioHalExtension;
    VarHandle.storeStoreFence();
    return handler;
  }
}
