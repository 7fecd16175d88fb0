// Stand-in for the vibrator HAL's closed-loop controller
// (com.google.android.vibrator.IPixelAudioHapticController/default), which the host lacks; the
// start or a test adds it to the host's service manager. It keeps the state listener registered
// last and records, in order, each closed-loop switch it is given.
package com.google.android.vibrator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PixelAudioHapticControllerStandIn extends IPixelAudioHapticController.Stub {
  public static final String NAME = DESCRIPTOR + "/default";

  public volatile IPixelAudioHapticStateListener listener;
  public final List<Boolean> closedLoop = new CopyOnWriteArrayList<>();

  @Override
  public void registerStateListener(IPixelAudioHapticStateListener listener) {
    this.listener = listener;
  }

  @Override
  public void enableClosedLoop(boolean enabled) {
    closedLoop.add(enabled);
  }
}
