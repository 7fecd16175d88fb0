/*
 * Runs one parameterless IPowerStats query for CompletableFuture.supplyAsync. Kind 0 reads the
 * energy meter channel info, and any other kind reads the power entity info.
 */
package com.google.android.apps.pixel.appslicer;

import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CompletionException;
import java.util.function.Supplier;

final class PowerStatsInfoSupplier implements Supplier<Object> {
  private final int kind;

  private final PowerStatsHalWrapper wrapper;

  PowerStatsInfoSupplier(int kind, PowerStatsHalWrapper wrapper) {
    this.kind = kind;
    this.wrapper = wrapper;
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case /* kind= */ 0:
        try {
          return wrapper.mPowerStats.getEnergyMeterInfo();
        } catch (RemoteException e) {
          Log.e("PowerStatsHalService",
              "RemoteException in getEnergyMeterInfo", e);
          // Wrapping the error in a CompletionException lets the future's get report the original
          // RemoteException as the cause of its ExecutionException.
          throw new CompletionException(e);
        }
      default:
        try {
          return wrapper.mPowerStats.getPowerEntityInfo();
        } catch (RemoteException e) {
          Log.e("PowerStatsHalService",
              "RemoteException in getPowerEntityInfo", e);
          throw new CompletionException(e);
        }
    }
  }
}
