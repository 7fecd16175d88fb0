/*
 * Serves pulls of atom 150022 for the statistics service. Each pull first closes the open usage
 * interval: it reads the foreground package and its starting energy snapshot under the service
 * lock, reads the meter again, and records the difference through addEnergyAndTemperatureUsage. It
 * then fetches the channel map and, under the history lock, turns each retained history entry that
 * has energy readings into one event, summing channel energies into fixed per-subsystem fields.
 * Entries are not removed here, so the same entry can be reported by several pulls until the
 * history drops it.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.StatsManager;
import android.hardware.power.stats.EnergyMeasurement;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.StatsEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TempAndEnergyPerUidHistory$StatsPullAtomCallbackImpl implements StatsManager.StatsPullAtomCallback {
    public TempAndEnergyPerUidHistory outer;

    TempAndEnergyPerUidHistory$StatsPullAtomCallbackImpl(TempAndEnergyPerUidHistory outer) {
        this.outer = outer;
    }

    @Override // android.app.StatsManager.StatsPullAtomCallback
    public final int onPullAtom(int atomTag, List<StatsEvent> data) {
        // The constructor registers only this tag, so any other tag fails the pull with an
        // exception rather than a status code.
        if (atomTag != 150022) {
            throw new UnsupportedOperationException("Unknown tagId=" + atomTag);
        }
        {
            AppSlicerService appSlicerService = this.outer.mAppSlicerService;
            Pair<String, Map<Integer, EnergyMeasurement>> usageData;
            // Package and snapshot are read together under one lock so both belong to the same
            // interval.
            synchronized (appSlicerService.mLock) {
                usageData = new Pair<>(appSlicerService.mForegroundApp, appSlicerService.mEnergySnapshot);
            }
            String activePackage = usageData.first;
            Map<Integer, EnergyMeasurement> activeEnergy = (Map) usageData.second;
            // When the foreground package is "Default", no interval is recorded and only the
            // existing history is reported.
            if (!activePackage.equals("Default")) {
                int activeUid = this.outer.mAppSlicerService.getUidForPackage(activePackage);
                Map<Integer, EnergyMeasurement> newEnergy = this.outer.mAppSlicerService.getPowerStatsHal().getEnergyMeterReading();
                if (newEnergy == null || activeEnergy == null) {
                    Log.e("TempAndEnergyPerUidHistory", "Failed to get energy delta for the last usage");
                } else {
                    // The history lock is taken while the service lock is held, and the
                    // temperature refresh inside addEnergyAndTemperatureUsage can wait up to 200
                    // ms with both locks held.
                    synchronized (this.outer.mAppSlicerService.mLock) {
                        this.outer.addEnergyAndTemperatureUsage(activeUid, AppSlicerService.getEnergyDelta(newEnergy, activeEnergy));
                    }
                }
            }
        }
        Map<Integer, RailEnergyPerUid$ChannelInfo> channels;
        synchronized (this.outer.mAppSlicerService.mLock) {
            // The map is fetched under the service lock; later lookups in the loop use this view
            // without holding that lock.
            channels = Collections.unmodifiableMap(this.outer.mAppSlicerService.mRailEnergyPerUid.getChannelsMap());
        }
        synchronized (this.outer.mLock) {
            Log.v("TempAndEnergyPerUidHistory", "Adding current usage instance to the list of data");
            long timestamp = SystemClock.elapsedRealtime();
            for (TempAndEnergyPerUidHistory$UsageHistory usageHistory : this.outer.mUsageHistoryData) {
                int uid = usageHistory.uid;
                int skinTemperature = usageHistory.skinTemperature;
                // Age of the entry in milliseconds: an entry recorded at 10,000 and pulled at
                // 70,000 reports 60,000.
                long usageElapsedTime = timestamp - usageHistory.usageElapsedTime;
                RailEnergyPerUid$RailEnergyList energyList = usageHistory.railEnergyList;
                if (energyList != null) {
                    // An entry with no readings produces no event.
                    if (energyList.getEnergyCount() != 0) {
                        HashMap<Integer, Long> subsystemsEnergyMap = new HashMap<>();
                        Iterator<RailEnergyPerUid$RailEnergy> iterator = energyList.getEnergyList().iterator();
                        long durationMs = 0;
                        while (iterator.hasNext()) {
                            RailEnergyPerUid$RailEnergy energy = iterator.next();
                            // All channels share the same interval; two channels of 1000 ms each
                            // give 1000.
                            durationMs = Math.max(durationMs, energy.getMeasurementTimeDuration());
                            long entityEnergyUws = energy.getEnergyMicrowattSecs();
                            RailEnergyPerUid$ChannelInfo channelInfo = channels.get(energy.getId());
                            // Upper-casing with the root locale makes the match against the field
                            // map independent of the device language, so "cpu(big)" finds field 6;
                            // a missing channel or name becomes "OTHER".
                            String subsystem = channelInfo != null && channelInfo.hasSubsystemName() ? channelInfo.getSubsystemName().toUpperCase(Locale.ROOT) : "OTHER";
                            // Unknown subsystems are accounted to the last field (18)
                            int field = TempAndEnergyPerUidHistory.SUBSYSTEM_FIELD_MAP.getOrDefault(subsystem, 18);
                            // Channels that map to the same field are added: a WLAN-BT channel of
                            // 300 and a WLAN_BT channel of 200 give 500 in field 17.
                            subsystemsEnergyMap.merge(field, entityEnergyUws, Long::sum);
                        }
                        // Annotation id 1 marks the uid field as a uid
                        StatsEvent.Builder statsEvent = StatsEvent.newBuilder().setAtomId(atomTag).writeInt(uid).addBooleanAnnotation((byte) 1, true).writeInt(skinTemperature).writeInt((int) usageElapsedTime).writeInt((int) durationMs);
                        // One energy field per subsystem, from field 5 up to field 18
                        for (int field = 5; field <= 18; field++) {
                            // Fields with no channel are written as 0, so every event has the same
                            // 14 energy values in the same order.
                            statsEvent.writeLong(subsystemsEnergyMap.getOrDefault(field, 0L));
                        }
                        data.add(statsEvent.build());
                    }
                }
            }
            // 0 is StatsManager.PULL_SUCCESS; the return sits inside the history lock so the list
            // is not changed while events are built.
            return 0;
        }
    }
}
