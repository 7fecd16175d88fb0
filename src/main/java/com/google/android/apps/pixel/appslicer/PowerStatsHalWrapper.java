/*
 * Wraps the IPowerStats HAL for blocking reads. Each public read starts an async supplier on the
 * common fork-join pool, waits up to 2000 ms, and turns the raw arrays into maps keyed by id.
 * PowerStatsInfoSupplier and PowerStatsRequestSupplier make the actual binder calls on
 * mPowerStats. Any failure, timeout or empty answer ends in a null return rather than an
 * exception, and a DeadObjectException from the HAL clears both mPowerStats and the static
 * sInstance.
 */
package com.google.android.apps.pixel.appslicer;

import android.hardware.power.stats.Channel;
import android.hardware.power.stats.EnergyMeasurement;
import android.hardware.power.stats.IPowerStats;
import android.hardware.power.stats.StateResidency;
import android.hardware.power.stats.StateResidencyResult;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PowerStatsHalWrapper {
  public IPowerStats mPowerStats;
  public static PowerStatsHalWrapper sInstance = null;

  public PowerStatsHalWrapper() {
    // Blocks until the declared default power stats service is available. If the lookup still
    // yields null, mPowerStats stays null, and each later read then ends in its null return.
    IBinder binder =
        ServiceManager.waitForDeclaredService("android.hardware.power.stats.IPowerStats/default");
    if (binder != null) {
      // Use the local implementation if present, otherwise wrap the binder in a proxy.
      IInterface localInterface = binder.queryLocalInterface(IPowerStats.DESCRIPTOR);
      if (localInterface instanceof IPowerStats) {
        mPowerStats = (IPowerStats) localInterface;
      } else {
        mPowerStats = IPowerStats.Stub.asInterface(binder);
      }
    } else {
      Log.e("PowerStatsHalService", "Failed to get Powerstats HAL");
    }
  }

  public Map<Integer, RailEnergyPerUid$ChannelInfo> getEnergyMeterInfo() {
    CompletableFuture<Object> fFourParamsFuture =
        CompletableFuture.supplyAsync(new PowerStatsInfoSupplier(/* kind= */ 0,
            /* wrapper= */ this));
    Channel[] channels = null;
    try {
      // The timeout bounds only this wait and does not stop the supplier task. On timeout,
      // channels stays null, so the check below returns null.
      channels = (Channel[]) fFourParamsFuture.get(2000, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      Log.e("PowerStatsHalService", "Timeout while getting energy meter info from Powerstats HAL");
    } catch (ExecutionException e) {
      // The supplier rethrows a RemoteException wrapped in a CompletionException, so it arrives
      // here as the cause, and a dead HAL process shows up as a DeadObjectException.
      Throwable cause = e.getCause();
      if (cause instanceof DeadObjectException) {
        mPowerStats = null;
        sInstance = null;
        Log.e("PowerStatsHalService", "Powerstats HAL service died");
      }
    } catch (InterruptedException e) {
      Log.e("PowerStatsHalService", "Interrupted while getting energy meter info", e);
    } catch (Exception e) {
      Log.e("PowerStatsHalService", "Failed to get energy meter info", e);
    }
    // Every failure path above leaves channels null, so this one check turns all of them, and an
    // empty HAL answer too, into a null result.
    if (channels == null || channels.length == 0) {
      Log.e("PowerStatsHalService", "Failed to get energy meter channel info");
      return null;
    }
    // Keyed by channel id; if two channels shared an id, the later one would replace the earlier
    // one.
    Map<Integer, RailEnergyPerUid$ChannelInfo> energyMeterInfoResult = new HashMap<>();
    for (int i = 0; i < channels.length; i++) {
      energyMeterInfoResult.put(
          channels[i].id,
          RailEnergyPerUid$ChannelInfo.newBuilder()
              .setId(channels[i].id)
              .setSubsystemName(channels[i].subsystem)
              .setRailName(channels[i].name)
              .build());
    }
    return energyMeterInfoResult;
  }

  /**
   * Unlike getEnergyMeterInfo, the catch branches here return null at once; only a timeout falls
   * through to the empty check.
   */
  public Map<Integer, EnergyMeasurement> getEnergyMeterReading() {
    // No channel id is named in the request, so whatever measurements the HAL returns are filtered
    // below.
    int[] channelIds = new int[0];
    CompletableFuture<Object> fFourParamsFuture = readEnergyMeterAsync(channelIds);
    EnergyMeasurement[] energyMeasurement = null;
    try {
      energyMeasurement = (EnergyMeasurement[]) fFourParamsFuture.get(2000, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      Log.e("PowerStatsHalService", "Timeout while reading energy data"
              + " from Powerstats HAL");
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof DeadObjectException) {
        mPowerStats = null;
        sInstance = null;
        Log.e("PowerStatsHalService", "Powerstats HAL service died");
      }
      return null;
    } catch (InterruptedException e) {
      Log.e("PowerStatsHalService", "Interrupted while reading energy data from Powerstats HAL", e);
      return null;
    } catch (Exception e) {
      Log.e("PowerStatsHalService", "Failed to read Energy Meter");
      return null;
    }
    if (energyMeasurement == null || energyMeasurement.length == 0) {
      Log.e("PowerStatsHalService", "Energy meter data is empty");
      return null;
    }
    Map<Integer, EnergyMeasurement> energyMeasurements = new HashMap<>();
    // Only measurements whose durationMs equals timestampMs are kept. One with timestamp 5000 and
    // duration 5000 passes, while one with duration 3000 is dropped. A repeated id keeps the last
    // kept entry.
    for (EnergyMeasurement e : energyMeasurement) {
      // Absolute data
      if (e.durationMs == e.timestampMs) {
        energyMeasurements.put(e.id, e);
      }
    }
    return energyMeasurements;
  }

  /**
   * requiredPowerEntityIds must be non-null, since it is streamed into the id array before any try
   * block. The same list then filters the HAL results.
   */
  public Map<Integer, Map<Integer, StateResidency>> getPowerEntityResidencies(
      List<Integer> requiredPowerEntityIds) {
    CompletableFuture<Object> fFourParamsFuture =
        getStateResidencyAsync(requiredPowerEntityIds.stream().mapToInt(Integer::intValue)
        .toArray());
    StateResidencyResult[] stateResidencyResult = null;
    try {
      stateResidencyResult =
          (StateResidencyResult[]) fFourParamsFuture.get(2000, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      Log.e("PowerStatsHalService", "Timeout while reading state residency"
              + " data from Powerstats HAL");
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof DeadObjectException) {
        mPowerStats = null;
        sInstance = null;
        Log.e("PowerStatsHalService", "Powerstats HAL service died");
      }
      return null;
    } catch (InterruptedException e) {
      Log.e("PowerStatsHalService", "Interrupted while reading state residency data"
              + " from Powerstats HAL", e);
      return null;
    } catch (Exception e) {
      Log.e("PowerStatsHalService", "Failed to getStateResidencyAsync", e);
      return null;
    }
    if (stateResidencyResult == null || stateResidencyResult.length == 0) {
      Log.e("PowerStatsHalService", "State residency data is empty");
      return null;
    }
    Map<Integer, Map<Integer, StateResidency>> stateResidency = new HashMap<>();
    for (StateResidencyResult result : stateResidencyResult) {
      // Results for entities not in the list are skipped. Each kept entity maps state id to its
      // StateResidency, so a repeated state id keeps the last entry.
      if (requiredPowerEntityIds.contains(result.id)) {
        Map<Integer, StateResidency> stateResidencyResultMap = new HashMap<>();
        for (int j = 0; j < result.stateResidencyData.length; j++) {
          stateResidencyResultMap.put(result.stateResidencyData[j].id, result.stateResidencyData[j]);
        }
        stateResidency.put(result.id, stateResidencyResultMap);
      }
    }
    return stateResidency;
  }

  /**
   * Kind 0 makes the shared supplier call readEnergyMeter with the given channel ids.
   */
  public CompletableFuture<Object> readEnergyMeterAsync(int[] channelIds) {
    return CompletableFuture.supplyAsync(new PowerStatsRequestSupplier(/* kind= */ 0,
        /* wrapper= */ this, /* ids= */ channelIds));
  }

  /**
   * Kind 1, like any non-zero kind, makes the supplier call getStateResidency with the given power
   * entity ids.
   */
  public CompletableFuture<Object> getStateResidencyAsync(int[] powerEntityIds) {
    return CompletableFuture.supplyAsync(new PowerStatsRequestSupplier(/* kind= */ 1,
        /* wrapper= */ this, /* ids= */ powerEntityIds));
  }
}
