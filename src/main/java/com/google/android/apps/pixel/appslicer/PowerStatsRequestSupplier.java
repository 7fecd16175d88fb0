/*
 * Runs one id-filtered IPowerStats query for CompletableFuture.supplyAsync, using the id array
 * captured at construction. Kind 0 reads energy for channel ids, and any other kind reads state
 * residency for power entity ids.
 */
package com.google.android.apps.pixel.appslicer;

import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.CompletionException;
import java.util.function.Supplier;

final class PowerStatsRequestSupplier implements Supplier<Object> {
  private final int kind;

  private final PowerStatsHalWrapper wrapper;

  /**
   * The array is stored and passed to the HAL as it is, without being copied.
   */
  private final int[] ids;

  PowerStatsRequestSupplier(int kind, PowerStatsHalWrapper wrapper, int[] ids) {
    this.kind = kind;
    this.wrapper = wrapper;
    this.ids = ids;
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case /* kind= */ 0:

        int[] channels = ids;
        PowerStatsHalWrapper wrapper = this.wrapper;
        try {
          return wrapper.mPowerStats.readEnergyMeter(channels);
        } catch (RemoteException e) {
          // Unlike the residency branch, this failure is rethrown without a log line of its own;
          // the future's get reports the RemoteException as the cause.
          throw new CompletionException(e);
        }
      default:
        int[] powerEntities = ids;
        wrapper = this.wrapper;
        try {
          return wrapper.mPowerStats.getStateResidency(powerEntities);
        } catch (RemoteException e) {
          Log.e("PowerStatsHalService", "Async call to getStateResidencyAsync failed");
          throw new CompletionException(e);
        }
    }
  }
}
