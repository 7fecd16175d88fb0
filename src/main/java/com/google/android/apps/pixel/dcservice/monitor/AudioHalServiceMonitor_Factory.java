/*
 * Builds an AudioHalServiceMonitor bound to the cached CameraStatusHandler and to the default
 * instance of the audio extension interface.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.lang.invoke.VarHandle;

import vendor.google.whitechapel.audio.extension.IAudioExtension;

public final class AudioHalServiceMonitor_Factory implements Factory {
  public DoubleCheck cameraStatusHandlerProvider;

  @Override
  public final Object get() {
    CameraStatusHandler cameraStatusHandler = (CameraStatusHandler) cameraStatusHandlerProvider.get();
    AudioHalServiceMonitor monitor = new AudioHalServiceMonitor();
    monitor.cameraStatusHandler = cameraStatusHandler;
    // The instance name is the AIDL descriptor plus /default, e.g. a.b.IFoo becomes
    // a.b.IFoo/default.
    monitor.interfaceName = IAudioExtension.DESCRIPTOR + "/default";
    VarHandle.storeStoreFence();
    return monitor;
  }
}
