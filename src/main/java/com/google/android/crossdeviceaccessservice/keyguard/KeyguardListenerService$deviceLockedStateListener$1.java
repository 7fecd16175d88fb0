/*
 * Relays each device locked-state callback as a broadcast intent that carries the new state as a
 * boolean extra, sent through the owning service's context so only receivers holding the proxy
 * broadcast permission get it.
 */
package com.google.android.crossdeviceaccessservice.keyguard;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Broadcasts every change of the device locked state. */
public final class KeyguardListenerService$deviceLockedStateListener$1
    implements KeyguardManager.DeviceLockedStateListener {

  private static final String ACTION_DEVICE_LOCKED_STATE_CHANGED =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.action.ACTION_DEVICE_LOCKED_STATE_CHANGED";
  private static final String EXTRA_IS_DEVICE_LOCKED =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.intent.extra.EXTRA_IS_DEVICE_LOCKED";
  private static final String PERMISSION_PIXELSYSTEMSERVICE_CROSSDEVICEACCESS_PROXY_BROADCAST =
      "com.google.android.pixelsystemservice.crossdeviceaccessservice.permission.PROXY_BROADCAST";

  /**
   * Must be non-null by the time any callback arrives, because onDeviceLockedStateChanged reads
   * its context with no null check.
   */
  public KeyguardListenerService service;

  @Override
  public final void onDeviceLockedStateChanged(boolean isDeviceLocked) {
    Log.i(KeyguardListenerService.TAG, "onDeviceLockedStateChanged: " + isDeviceLocked);
    Context context = service.context;
    // The permission argument limits delivery to receivers granted it; the extra is true when
    // locked and false when unlocked.
    context.sendBroadcast(
        new Intent(ACTION_DEVICE_LOCKED_STATE_CHANGED)
            .putExtra(EXTRA_IS_DEVICE_LOCKED, isDeviceLocked),
        PERMISSION_PIXELSYSTEMSERVICE_CROSSDEVICEACCESS_PROXY_BROADCAST);
  }
}
