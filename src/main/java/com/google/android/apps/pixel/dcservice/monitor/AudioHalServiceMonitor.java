/*
 * Service monitor for the audio extension interface; on registration it pushes the current camera
 * state through the CameraStatusHandler.
 */
package com.google.android.apps.pixel.dcservice.monitor;

public final class AudioHalServiceMonitor extends ServiceMonitor {
  public CameraStatusHandler cameraStatusHandler;
  private static final String PROXY_INTENT_ACTION = "com.google.android.apps.pixel.dcservice.monitor.ACTION_AIDL_AUDIO_HAL_STARTED";
  public String interfaceName;

  @Override
  public final String proxyIntentAction() {
    return PROXY_INTENT_ACTION;
  }

  @Override
  public final String getInterfaceName() {
    return this.interfaceName;
  }

  @Override
  public final void serviceRegistered() {
    // One or more opened cameras gives true, an empty set gives false.
    this.cameraStatusHandler.notifyAudioHal(!this.cameraStatusHandler.openedCameraSet.isEmpty());
  }
}
