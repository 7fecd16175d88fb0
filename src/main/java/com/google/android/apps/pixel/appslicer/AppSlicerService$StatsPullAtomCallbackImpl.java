/*
 * Serves statsd pull requests for two atoms, built from the per-UID totals that the owning service
 * accumulates. Both branches run under the service lock, read only the UIDs in the service's pull
 * sets, and skip the -1 bucket. The GPU branch walks each UID's residencies for the "GPU-DVFS"
 * entity and emits one event per state, carrying the UID's total usage time, the frequency parsed
 * from the state name and the time spent in that state. The energy branch emits one event per
 * stored rail, carrying its subsystem and rail names, duration and energy. Pulls depend on start()
 * having set appSlicerService and filled the channel and state-name maps.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.StatsManager;
import android.frameworks.stats.AnnotationValue$1$$ExternalSyntheticOutline0;
import android.os.Build;
import android.util.Log;
import android.util.StatsEvent;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppSlicerService$StatsPullAtomCallbackImpl implements StatsManager.StatsPullAtomCallback {
    /**
     * Assigned by start() right after construction and before the callback is registered; every
     * pull dereferences it.
     */
    public AppSlicerService appSlicerService;

    @Override // android.app.StatsManager.StatsPullAtomCallback
    public final int onPullAtom(int atomTag, List list) {
        // Tag 150016 falls through to the energy branch at the bottom and 150020 takes the GPU
        // branch. Any other tag throws UnsupportedOperationException with the tag in its message.
        if (atomTag != 150016) {
            if (atomTag != 150020) {
                throw new UnsupportedOperationException(AnnotationValue$1$$ExternalSyntheticOutline0.m(atomTag, "Unknown tagId="));
            }
            synchronized (this.appSlicerService.mLock) {
                for (Integer uidKey : (Set<Integer>) this.appSlicerService.mPullGpuAtomUids) {
                    int uid = uidKey.intValue();
                    if (uid != -1) {
                        // The UID's entry is fetched without a default.
                        // updateAggregatePowerResidencies stores this entry before it adds the UID
                        // to mPullGpuAtomUids, and does both under the same lock.
                        Iterator stateIterator = ((Residencies$PowerEntity) Collections.unmodifiableMap(this.appSlicerService.mResidencies.getPerUidMap()).get(uidKey)).getStatesMap().entrySet().iterator();
                        while (stateIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) stateIterator.next();
                            Integer entityId = (Integer) entry.getKey();
                            entityId.getClass();
                            // Only the entity named "GPU-DVFS" is reported.
                            // addRequiredPowerEntityIds also limits the residency snapshots to
                            // that one entity.
                            if ("GPU-DVFS".equals(Collections.unmodifiableMap(this.appSlicerService.mResidencies.getPowerEntityNamesMap()).get(entityId))) {
                                Iterator residencyIterator = ((Residencies$State) entry.getValue()).getResidencyMap().entrySet().iterator();
                                while (residencyIterator.hasNext()) {
                                    Map.Entry residencyEntry = (Map.Entry) residencyIterator.next();
                                    Integer stateId = (Integer) residencyEntry.getKey();
                                    stateId.getClass();
                                    Residencies$ResidencyValue residencyValue = (Residencies$ResidencyValue) residencyEntry.getValue();
                                    String stateName = (String) ((Residencies$StateNames) Collections.unmodifiableMap(this.appSlicerService.mResidencies.getStatesMap()).get(entityId)).getStateNamesMap().get(stateId);
                                    // The state name starts with the GPU frequency.
                                    int frequency;
                                    try {
                                        // The pattern keeps only the leading digits, so
                                        // "400000abc" becomes "400000". A name without leading
                                        // digits is left unchanged, and then parses only if the
                                        // whole name is an integer, such as "-5".
                                        frequency = Integer.parseInt(stateName.replaceAll("^(\\d+).*", "$1"));
                                    } catch (NumberFormatException e) {
                                        Log.e(AppSlicerService.TAG, "Failed to parse frequency: " + stateName + " " + e.getMessage());
                                        // A state whose name does not parse is skipped, and the
                                        // UID's other states are still emitted.
                                        continue;
                                    }
                                    // Fields in order: the uid (marked with boolean annotation 1),
                                    // the UID's accumulated usage milliseconds from mAppUsageTime,
                                    // the frequency, and the time in state narrowed to int.
                                    list.add(StatsEvent.newBuilder().setAtomId(atomTag).writeInt(uid)
                                            .addBooleanAnnotation((byte) 1, true)
                                            .writeInt(((Integer) this.appSlicerService.mAppUsageTime.get(uidKey)).intValue())
                                            .writeInt(frequency).writeInt((int) residencyValue.getTimeInStateMs()).build());
                                }
                            }
                        }
                    }
                }
            }
            Log.i(AppSlicerService.TAG, "Pulled atom: GPU_FREQUENCY_TIME_IN_STATE_PER_UID");
            // A return of 0 is StatsManager's success result.
            return 0;
        }
        synchronized (this.appSlicerService.mLock) {
            // Only userdebug and eng builds compare the stored channel map with the HAL's current
            // one. Rail names are resolved through the stored channel ids, so a mismatch could
            // attach the wrong names to the energy values.
            if (Build.IS_USERDEBUG || Build.IS_ENG) {
                Log.d(AppSlicerService.TAG, "Userdebug/ENG BUILD");
                if (!Collections.unmodifiableMap(this.appSlicerService.mRailEnergyPerUid.getChannelsMap()).equals(this.appSlicerService.getPowerStatsHal().getEnergyMeterInfo())) {
                    Log.e(AppSlicerService.TAG, "Energy channels mapping changed. Atom pull skipped");
                    // A return of 1 is StatsManager's skip result, so nothing from this pull is
                    // used.
                    return 1;
                }
            }
            // updateAggregateEnergyStats caps this set at mMaxUidForPullEnergyAtoms entries.
            for (Integer uidKey : (Set<Integer>) this.appSlicerService.mPullEnergyAtomUids) {
                int uid = uidKey.intValue();
                if (uid != -1) {
                    RailEnergyPerUid$Builder railEnergyBuilder = this.appSlicerService.mRailEnergyPerUid;
                    // A UID with no stored list falls back to the empty default instance and emits
                    // nothing.
                    RailEnergyPerUid$RailEnergyList railEnergyList = RailEnergyPerUid$RailEnergyList.getDefaultInstance();
                    Map railEnergiesPerUidMap = railEnergyBuilder.getRailEnergiesPerUidMap();
                    if (railEnergiesPerUidMap.containsKey(uidKey)) {
                        railEnergyList = (RailEnergyPerUid$RailEnergyList) railEnergiesPerUidMap.get(uidKey);
                    }
                    for (RailEnergyPerUid$RailEnergy railEnergy : (Iterable<RailEnergyPerUid$RailEnergy>) railEnergyList.getEnergyList()) {
                        int id = railEnergy.getId();
                        long measurementTimeDuration = railEnergy.getMeasurementTimeDuration();
                        long energyMicrowattSecs = railEnergy.getEnergyMicrowattSecs();
                        // getChannelsOrThrow throws for a rail id that is missing from the channel
                        // map. Fields in order: the uid, the subsystem name, the rail name, the
                        // accumulated duration and the energy.
                        list.add(StatsEvent.newBuilder().setAtomId(atomTag).writeInt(uid)
                                .addBooleanAnnotation((byte) 1, true)
                                .writeString(this.appSlicerService.mRailEnergyPerUid.getChannelsOrThrow(id).getSubsystemName())
                                .writeString(this.appSlicerService.mRailEnergyPerUid.getChannelsOrThrow(id).getRailName())
                                .writeLong(measurementTimeDuration).writeLong(energyMicrowattSecs).build());
                    }
                }
            }
        }
        Log.i(AppSlicerService.TAG, "Pulled atom: ON_DEVICE_POWER_MEASUREMENT_PER_UID");
        return 0;
    }
}
