/*
 * Reacts to the thermal service's binder dying by clearing the service reference in a shared
 * history object, under that object's thermal lock.
 */
package com.google.android.apps.pixel.appslicer;

import android.os.IBinder;
import android.util.Log;

public final class ThermalServiceDeathRecipient implements IBinder.DeathRecipient {
  /**
   * Must be assigned before binderDied runs, since it is dereferenced there without a null check.
   */
  public TempAndEnergyPerUidHistory history;

  ThermalServiceDeathRecipient() {
  }

  @Override
  public final void binderDied() {
    TempAndEnergyPerUidHistory tempHistory = history;
    // The reset happens while holding this lock, so it cannot interleave with other code holding
    // the same lock.
    synchronized (tempHistory.mThermalLock) {
      Log.v("TempAndEnergyPerUidHistory", "Thermal service died");
      tempHistory.mThermalService = null;
    }
  }
}
