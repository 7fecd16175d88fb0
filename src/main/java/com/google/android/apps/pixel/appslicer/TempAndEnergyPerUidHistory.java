/*
 * Keeps a short rolling history of per-uid energy usage paired with the device skin temperature.
 * The constructor registers the pull callback that reports this history;
 * addEnergyAndTemperatureUsage appends an entry, refreshing a cached temperature at most every 30
 * seconds, then trims the list by count and by age. getSkinTemperature connects to the thermal
 * service on first use and caches the handle until the service dies. mLock guards the history and
 * the temperature cache, and mThermalLock guards the service handle.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.StatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.power.stats.EnergyMeasurement;
import android.os.Binder;
import android.os.IThermalService;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.os.Temperature;
import android.util.Log;

import com.android.internal.util.ConcurrentUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TempAndEnergyPerUidHistory {
    private static final String LOG_TAG = "TempAndEnergyPerUidHistory";
    /**
     * A cached temperature is reused for 30 seconds before a new read.
     */
    private static final long SKIN_TEMPERATURE_REFRESH_RATE_MS = 30000L;
    /**
     * A refresh waits at most 200 ms for the thermal service before falling back to 0.
     */
    private static final long SKIN_TEMPERATURE_REFRESH_DEADLINE_MS = 200L;
    /**
     * At most 10 entries are kept; the oldest are removed first.
     */
    private static final int MAX_HISTORY_ENTRIES = 10;
    /**
     * Entries older than 1,800,000 ms (30 minutes) are pruned after each add.
     */
    private static final long USAGE_HISTORY_RETENTION_EXPIRY = 1800000L;

    /**
     * Guarded by mLock and ordered oldest first, since entries are appended at the end and removed
     * from index 0.
     */
    final List<TempAndEnergyPerUidHistory$UsageHistory> mUsageHistoryData = new ArrayList<>();
    public final PackageManager mPackageManager;
    public final AppSlicerService mAppSlicerService;
    /**
     * Tenths of a degree as returned by getSkinTemperature, so 36.5 is held as 365; 0 when no
     * reading was available.
     */
    public int mSkinTemperature = 0;
    public long mTemperatureTimestamp = 0;
    final Object mLock = new Object();
    // Maps the subsystem name of an energy channel to the atom field that holds its energy.
    public static final Map<String, Integer> SUBSYSTEM_FIELD_MAP = new HashMap<>();
    static {
        SUBSYSTEM_FIELD_MAP.put("BATTERY", 5);
        SUBSYSTEM_FIELD_MAP.put("CPU(BIG)", 6);
        SUBSYSTEM_FIELD_MAP.put("CPU(LITTLE)", 7);
        SUBSYSTEM_FIELD_MAP.put("CPU(MID)", 8);
        SUBSYSTEM_FIELD_MAP.put("CAMERA", 9);
        SUBSYSTEM_FIELD_MAP.put("CELLULAR", 10);
        SUBSYSTEM_FIELD_MAP.put("DDR", 11);
        SUBSYSTEM_FIELD_MAP.put("DISPLAY", 12);
        SUBSYSTEM_FIELD_MAP.put("GMC", 13);
        SUBSYSTEM_FIELD_MAP.put("GPU", 14);
        SUBSYSTEM_FIELD_MAP.put("MODEM", 15);
        SUBSYSTEM_FIELD_MAP.put("TPU", 16);
        SUBSYSTEM_FIELD_MAP.put("WLAN-BT", 17);
        SUBSYSTEM_FIELD_MAP.put("WLAN_BT", 17);
    }

    public TempAndEnergyPerUidHistory(
            Context context,
            AppSlicerService appSlicerService) {
        mPackageManager = context.getPackageManager();
        StatsManager statsManager = appSlicerService.mStatsManager;
        StatsManager.StatsPullAtomCallback statsCallback =
                new TempAndEnergyPerUidHistory$StatsPullAtomCallbackImpl(this);
        VarHandle.storeStoreFence();
        if (statsManager != null) {
            try {
                // Null metadata uses the default pull settings, and the direct executor runs the
                // callback on the thread that delivers the pull.
                statsManager.setPullAtomCallback(
                        150022, null,
                        ConcurrentUtils.DIRECT_EXECUTOR, statsCallback);
            } catch (NullPointerException e) {
                Log.e(LOG_TAG, "Unable to register pull atom callback", e);
            }
        } else {
            Log.e(LOG_TAG, "Unable to register pull atom callback");
        }
        mAppSlicerService = appSlicerService;
        // The first reading is taken synchronously, so the first refresh in
        // addEnergyAndTemperatureUsage happens 30 seconds after construction.
        mSkinTemperature = getSkinTemperature();
        mTemperatureTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Adds the temperature during each device usage and energy consumed by that UID to
     * a circular buffer {@link #mUsageHistoryData}.
     */
    public final void addEnergyAndTemperatureUsage(int uid,
            Map<Integer, EnergyMeasurement> energy) {
        // Refresh the skin temperature once it is older than the refresh rate
        synchronized (mLock) {
            // Strict comparison: with a timestamp of 100,000 a call at 130,000 keeps the cache and
            // a call at 130,001 refreshes it.
            if (mTemperatureTimestamp + SKIN_TEMPERATURE_REFRESH_RATE_MS
                    < SystemClock.elapsedRealtime()) {
                CompletableFuture<Integer> future =
                        CompletableFuture.supplyAsync(this::getSkinTemperature);
                int temp;
                try {
                    temp = future.get(SKIN_TEMPERATURE_REFRESH_DEADLINE_MS, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    temp = 0;
                    Log.w(LOG_TAG, "Timed out waiting for skin temperature. Defaulting to 0.");
                } catch (ExecutionException | InterruptedException e) {
                    temp = 0;
                    Log.e(LOG_TAG, "Failed to get skin temperature. Defaulting to 0.", e);
                }
                mSkinTemperature = temp;
                // The timestamp advances even after a failed read, so a failing service is retried
                // only after another 30 seconds.
                mTemperatureTimestamp = SystemClock.elapsedRealtime();
            }
        }

        // Create a copy of the energies provided
        final RailEnergyPerUid$RailEnergyList$Builder currentEnergyMap =
                RailEnergyPerUid$RailEnergyList.newBuilder();
        // The readings are copied into the list outside the lock, so the stored entry keeps their
        // values as they were at this call.
        for (Map.Entry<Integer, EnergyMeasurement> entry : energy.entrySet()) {
            final EnergyMeasurement measurement = entry.getValue();
            final RailEnergyPerUid$RailEnergy currentEnergy = RailEnergyPerUid$RailEnergy.newBuilder()
               .setId(measurement.id)
               .setMeasurementTimeDuration(measurement.durationMs)
               .setEnergyMicrowattSecs(measurement.energyUWs)
               .build();
            currentEnergyMap.addEnergy(currentEnergy);
        }

        synchronized (mLock) {
            final long timestamp = SystemClock.elapsedRealtime();
            final TempAndEnergyPerUidHistory$UsageHistory usageHistory =
                    new TempAndEnergyPerUidHistory$UsageHistory();
            usageHistory.uid = uid;
            usageHistory.railEnergyList = currentEnergyMap.build();
            // Update the local temperatures
            usageHistory.skinTemperature = mSkinTemperature;
            usageHistory.usageElapsedTime = timestamp;
            VarHandle.storeStoreFence();
            mUsageHistoryData.add(usageHistory);
            // With 10 entries stored, adding an eleventh removes the entry at index 0.
            while (mUsageHistoryData.size() > MAX_HISTORY_ENTRIES) {
                mUsageHistoryData.remove(0);
            }
        }

        synchronized (mLock) {
            final long currentTime = SystemClock.elapsedRealtime();
            VarHandle.storeStoreFence();
            // Age pruning runs after the count cap: an entry recorded at 0 is dropped by any add
            // after 1,800,000.
            mUsageHistoryData.removeIf(usage ->
                (currentTime - usage.usageElapsedTime) > USAGE_HISTORY_RETENTION_EXPIRY);
        }
    }

    /**
     * Cached handle guarded by mThermalLock; the death callback clears it so the next read
     * reconnects.
     */
    public IThermalService mThermalService;
    public final Object mThermalLock = new Object();

    public final int getSkinTemperature() {
        IThermalService thermalService;

        synchronized (mThermalLock) {
            if (mThermalService == null) {
                Log.v(LOG_TAG, "Creating thermal service");
                // If the service is not found the handle stays null and this call returns 0; the
                // lookup is retried on the next call.
                mThermalService = IThermalService.Stub
                        .asInterface(ServiceManager.getService(Context.THERMAL_SERVICE));
                if (mThermalService != null) {
                    try {
                        // If linking fails the handle is dropped, so this call returns 0 and the
                        // next call connects again.
                        mThermalService.asBinder().linkToDeath(
                                () -> {
                                    synchronized (mThermalLock) {
                                        Log.v(LOG_TAG, "Thermal service died");
                                        mThermalService = null;
                                    }
                                }, 0);
                    } catch (RemoteException ex) {
                        Log.e(LOG_TAG, "linkToDeath with thermalService failed", ex);
                        mThermalService = null;
                    } catch (NullPointerException ex) {
                        Log.e(LOG_TAG, "linkToDeath with thermalService failed with NPE", ex);
                        mThermalService = null;
                    }
                }
            }
            // A local copy lets the remote call below run without holding mThermalLock.
            thermalService = mThermalService;
        }
        if (thermalService == null) {
            Log.e(LOG_TAG, "Thermal service is null");
            return 0;
        }

        final Temperature temperature;
        // The remote call is made with this process's identity rather than the binder caller's;
        // the finally block restores the caller's identity on every path.
        final long identity = Binder.clearCallingIdentity();
        try {
            final Temperature[] temps = thermalService.getCurrentTemperaturesWithType(
                    Temperature.TYPE_SKIN);

            if (temps.length > 1) {
                Log.w(LOG_TAG, "Multiple skin temperatures not allowed!");
            }

            // Only the first skin sensor is used; an empty result yields 0.
            if (temps.length > 0) {
                temperature = temps[0];
            } else {
                temperature = null;
            }
        } catch (RemoteException re) {
            Log.e(LOG_TAG, "Disconnected from thermal service. Cannot pull temperatures.");
            return 0;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
        if (temperature == null) {
            return 0;
        }
        if (temperature.getType() != Temperature.TYPE_SKIN) {
            return 0;
        }
        // Negative readings are reported as 0, the same value used for every failure.
        if (temperature.getValue() < 0) {
            return 0;
        }
        // Scaled to tenths and truncated: 36.57 becomes 365.
        return (int) (temperature.getValue()*10);
    }
}
