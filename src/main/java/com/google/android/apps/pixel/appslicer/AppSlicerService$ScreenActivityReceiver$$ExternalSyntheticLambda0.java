/*
 * Background work for the screen broadcasts, chosen by classId. 0 (screen on) adds the service as
 * uid importance listener; any other value (screen off) closes the current app's interval and
 * removes that listener, so foreground tracking stops while the screen is off.
 */
package com.google.android.apps.pixel.appslicer;

import android.content.BroadcastReceiver;
import android.util.Log;

public final class AppSlicerService$ScreenActivityReceiver$$ExternalSyntheticLambda0 implements Runnable {
  public AppSlicerService$ScreenActivityReceiver receiver;
  public BroadcastReceiver.PendingResult pendingResult;
  public final byte classId;

  public AppSlicerService$ScreenActivityReceiver$$ExternalSyntheticLambda0(byte classId) {
    this.classId = classId;
  }

  @Override
  public final void run() {
    switch (classId) {
      case 0: {
        try {
          receiver.appSlicerService.getActivityManager().addOnUidImportanceListener(receiver.mService, 100);
        } catch (IllegalArgumentException ex) {
          Log.w("AppSlicerService", "Trying to add Uid Importance Listener but it is already registered", ex);
        } catch (RuntimeException ex) {
          Log.w("AppSlicerService", "Failed to add Uid Importance Listener. System server may have crashed.", ex);
          // Drops the cached manager so the next use fetches it again.
          receiver.appSlicerService.mActivityManager = null;
        } finally {
          // finish() runs in finally so the asynchronous broadcast is released even when the
          // listener call throws.
          pendingResult.finish();
        }
        return;
      }
      default: {
        try {
          // Aggregation comes first so the last foreground interval is charged before tracking
          // stops.
          receiver.mService.updatePowerStatsOnScreenOff();
          receiver.appSlicerService.getActivityManager().removeOnUidImportanceListener(receiver.mService);
        } catch (IllegalArgumentException exp) {
          Log.w("AppSlicerService", "Trying to remove Uid Importance Listener but it is not registered", exp);
        } catch (RuntimeException ex) {
          Log.w("AppSlicerService", "Failed to update power stats on screen off. System server may have crashed.", ex);
          receiver.appSlicerService.mActivityManager = null;
        } finally {
          pendingResult.finish();
        }
        return;
      }
    }
  }
}
