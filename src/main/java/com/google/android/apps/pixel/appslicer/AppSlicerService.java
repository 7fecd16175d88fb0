/*
 * Attributes device energy use and GPU frequency residency to whichever app is in the foreground.
 * start() reads channel and power-entity metadata from the power stats HAL, takes baseline
 * snapshots, and registers the screen receiver and the statsd pull callbacks. Each later
 * foreground change, seen through onUidImportance or through screen off, calls
 * updateAggregatedAppslicerStats. That call reads fresh snapshots, subtracts the previous ones and
 * adds the difference to the outgoing app's per-UID totals. The totals, the snapshots, the
 * foreground package and the pull UID sets are shared with the pull callback and the receiver, and
 * all of them are guarded by mLock.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.ActivityManager;
import android.app.StatsManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.power.stats.EnergyMeasurement;
import android.hardware.power.stats.PowerEntity;
import android.hardware.power.stats.State;
import android.hardware.power.stats.StateResidency;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.IndentingPrintWriter;
import android.util.Log;

import com.android.internal.util.ConcurrentUtils;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import com.google.protobuf.GeneratedMessageLite.Builder;

import java.io.FileDescriptor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppSlicerService implements ActivityManager.OnUidImportanceListener, RestartableService {
    /**
     * Cap on distinct UIDs in each per-UID aggregate map. UIDs already stored keep being updated
     * after the cap is reached.
     */
    private static final int MAX_UID_LIMIT = 350;
    static final String TAG = "AppSlicerService";
    /**
     * Total foreground milliseconds per UID, including the -1 bucket, summed by updateAppUsageTime
     * and reported in GPU atoms.
     */
    public Map mAppUsageTime;
    /**
     * The elapsedRealtime at which the current usage window began. It moves forward only when a
     * window of at least one second is charged.
     */
    public long mApplicationStartTime;
    public CoroutineDispatcher mBgDispatcher;
    public Context mContext;
    /**
     * Length of the window being charged. updateAggregatedAppslicerStats sets it before
     * updateAppUsageTime reads it.
     */
    public int mCurrentAppUsageTime;
    /**
     * Per-channel energy reading taken at the start of the current window. When it is null, the
     * next update only takes a new baseline.
     */
    Map mEnergySnapshot;
    public ManagedExecutionEnvironment mEnv;
    /**
     * Package of the app whose window is open, or "Default" when no app window is open.
     */
    String mForegroundApp;
    /**
     * Guards all per-UID state. Nested calls such as getPowerStatsHal and
     * addRequiredPowerEntityIds take it again; Java monitors are reentrant, so this does not
     * block.
     */
    public Object mLock;
    /**
     * Upper bounds on the sizes of the two pull UID sets. start() derives the energy bound and
     * addRequiredPowerEntityIds derives the GPU bound.
     */
    public int mMaxUidForPullEnergyAtoms;
    public int mMaxUidForPullGpuAtoms;
    public PackageManager mPackageManager;
    public PowerStatsHalWrapper mPowerStatsInternal;
    public Provider mProvider;
    public AppSlicerService$StatsPullAtomCallbackImpl mPullAtomCallback;
    /**
     * UIDs reported by the pull callback; -1 is never added.
     */
    public Set mPullEnergyAtomUids;
    public Set mPullGpuAtomUids;
    public RailEnergyPerUid$Builder mRailEnergyPerUid;
    /**
     * Entity ids whose residencies are read. addRequiredPowerEntityIds adds at most one id per
     * call.
     */
    public List mRequiredPowerEntityIds;
    public Residencies$Builder mResidencies;
    /**
     * Residency reading at the start of the current window, mapping entity id to state id to
     * StateResidency.
     */
    Map mResidenciesSnapshot;
    public AppSlicerService$ScreenActivityReceiver mScreenActivityReceiver;
    public StatsManager mStatsManager;
    public TempAndEnergyPerUidHistory mTempAndEnergyPerUidHistory;

    /**
     * Subtracts the older reading from the newer one, channel by channel, and leaves out channels
     * missing from the older map. For example, energyUWs of 5000 and 3000 with durationMs of 900
     * and 400 give a delta of 2000 and 500.
     */
    public static Map getEnergyDelta(Map newerMap, Map olderMap) {
        HashMap hashMap = new HashMap();
        Iterator it = newerMap.keySet().iterator();
        while (it.hasNext()) {
            Integer channelId = (Integer) it.next();
            int id = channelId.intValue();
            if (olderMap.containsKey(channelId)) {
                EnergyMeasurement energyMeasurement = new EnergyMeasurement();
                EnergyMeasurement newerMeasurement = (EnergyMeasurement) newerMap.get(channelId);
                EnergyMeasurement olderMeasurement = (EnergyMeasurement) olderMap.get(channelId);
                energyMeasurement.id = id;
                energyMeasurement.energyUWs = newerMeasurement.energyUWs - olderMeasurement.energyUWs;
                energyMeasurement.durationMs = newerMeasurement.durationMs - olderMeasurement.durationMs;
                hashMap.put(channelId, energyMeasurement);
            }
        }
        return hashMap;
    }

    /**
     * Works like getEnergyDelta, but nested by entity and then state. An entity present in both
     * maps but sharing no state ids yields an empty inner map.
     */
    public static Map getResidenciesDelta(Map newerMap, Map olderMap) {
        HashMap hashMap = new HashMap();
        Iterator it = newerMap.keySet().iterator();
        while (it.hasNext()) {
            Integer entityId = (Integer) it.next();
            entityId.getClass();
            if (olderMap.containsKey(entityId)) {
                HashMap stateDeltas = new HashMap();
                Map newerStates = (Map) newerMap.get(entityId);
                Map olderStates = (Map) olderMap.get(entityId);
                Iterator stateIterator = newerStates.keySet().iterator();
                while (stateIterator.hasNext()) {
                    Integer stateId = (Integer) stateIterator.next();
                    int id = stateId.intValue();
                    if (olderStates.containsKey(stateId)) {
                        StateResidency stateResidency = new StateResidency();
                        StateResidency newerResidency = (StateResidency) newerStates.get(stateId);
                        StateResidency olderResidency = (StateResidency) olderStates.get(stateId);
                        stateResidency.id = id;
                        // Time and entry count are differenced, for example 7000 minus 4500 ms
                        // gives 2500. lastEntryTimestampMs is copied from the newer reading.
                        stateResidency.totalTimeInStateMs = newerResidency.totalTimeInStateMs - olderResidency.totalTimeInStateMs;
                        stateResidency.totalStateEntryCount = newerResidency.totalStateEntryCount - olderResidency.totalStateEntryCount;
                        stateResidency.lastEntryTimestampMs = newerResidency.lastEntryTimestampMs;
                        stateDeltas.put(stateId, stateResidency);
                    }
                }
                hashMap.put(entityId, stateDeltas);
            }
        }
        return hashMap;
    }

    /**
     * Records the first entity named "GPU-DVFS" and bounds the GPU pull set by that entity's state
     * count. start() calls it while already holding mLock. If no entity has that name, nothing
     * changes.
     */
    public final void addRequiredPowerEntityIds() {
        int stateNamesCount = 0;
        synchronized (this.mLock) {
            Iterator it = Collections.unmodifiableMap(this.mResidencies.getPowerEntityNamesMap()).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((String) entry.getValue()).equals("GPU-DVFS")) {
                    this.mRequiredPowerEntityIds.add((Integer) entry.getKey());
                    if (Collections.unmodifiableMap(this.mResidencies.getStatesMap()).containsKey(entry.getKey())) {
                        Residencies$Builder residenciesBuilder = this.mResidencies;
                        Integer entityId = (Integer) entry.getKey();
                        entityId.getClass();
                        Residencies$StateNames defaultInstance = Residencies$StateNames.getDefaultInstance();
                        Map statesMap = residenciesBuilder.getStatesMap();
                        if (statesMap.containsKey(entityId)) {
                            defaultInstance = (Residencies$StateNames) statesMap.get(entityId);
                        }
                        stateNamesCount = defaultInstance.getStateNamesCount();
                    }
                    if (stateNamesCount > 0) {
                        // Each pulled UID emits one event per residency state, so the bound
                        // shrinks as states grow: 16 states give 800 / 16 = 50 UIDs. If the entity
                        // has no state names, the previous bound is kept.
                        this.mMaxUidForPullGpuAtoms = 800 / stateNamesCount;
                    }
                    // Only the first GPU-DVFS entity is tracked.
                    return;
                }
            }
        }
    }

    /**
     * Reads the top activity of the most recent task, and returns the "Default" sentinel when
     * there is no task or no top activity.
     */
    public String getCurrentFgPackage() {
        List<ActivityManager.RunningTaskInfo> runningTasks = this.mContext.getSystemService(ActivityManager.class).getRunningTasks(1);
        return (runningTasks == null || runningTasks.isEmpty() || runningTasks.get(0).topActivity == null) ? "Default" : runningTasks.get(0).topActivity.getPackageName();
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final ManagedExecutionEnvironment getEnv() {
        return this.mEnv;
    }

    /**
     * Returns the cached wrapper only while it holds a HAL handle; otherwise it returns null.
     * Locks are always taken here in the same order: mLock first, then the wrapper class lock.
     */
    public final PowerStatsHalWrapper getPowerStatsHal() {
        synchronized (this.mLock) {
            PowerStatsHalWrapper powerStatsInternal = this.mPowerStatsInternal;
            // Re-acquire the shared wrapper when the cached one has lost its HAL connection.
            if (powerStatsInternal == null || powerStatsInternal.mPowerStats == null) {
                PowerStatsHalWrapper instance;
                synchronized (PowerStatsHalWrapper.class) {
                    // Creates a new wrapper when sInstance is null, which start() causes after a
                    // DeadObjectException. If the shared wrapper has no handle either, the method
                    // returns null.
                    if (PowerStatsHalWrapper.sInstance == null) {
                        PowerStatsHalWrapper.sInstance = new PowerStatsHalWrapper();
                    }
                    instance = PowerStatsHalWrapper.sInstance;
                }
                this.mPowerStatsInternal = instance;
            }
            PowerStatsHalWrapper current = this.mPowerStatsInternal;
            if (current.mPowerStats != null) {
                return current;
            }
        }
        return null;
    }

    /**
     * Returns -1 for a package that cannot be found. The "Default" sentinel is expected to miss,
     * so it is not logged.
     */
    public final int getUidForPackage(String packageName) {
        try {
            return this.mPackageManager.getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException unused) {
            if (!packageName.equals("Default")) {
                Log.e(TAG, "Cannot get uid for the package: ".concat(packageName));
            }
            return -1;
        }
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final RestartableService newInstance() {
        return (RestartableService) this.mProvider.get();
    }

    /**
     * Each removal tolerates nothing being registered. The importance listener exists only while
     * the screen is on, and start() can return before the receiver is registered.
     */
    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void onDestroy() {
        Log.e(TAG, "App slicer Service destroyed");
        ActivityManager activityManager = this.mContext.getSystemService(ActivityManager.class);
        try {
            activityManager.removeOnUidImportanceListener(this);
        } catch (IllegalArgumentException unused) {
            Log.e(TAG, "Trying to remove Uid Importance Listener but it is not registered");
        }
        try {
            AppSlicerService$ScreenActivityReceiver screenActivityReceiver = this.mScreenActivityReceiver;
            if (screenActivityReceiver != null) {
                this.mContext.unregisterReceiver(screenActivityReceiver);
                // Nulling the field makes a second onDestroy skip the unregister.
                this.mScreenActivityReceiver = null;
            }
        } catch (Throwable unused) {
            Log.e(TAG, "Trying to remove screen on/off intent receiver but it is not registered");
        }
        StatsManager statsManager = this.mStatsManager;
        // start() sets mPullAtomCallback only after it has passed all of its early returns, so a
        // service that never finished starting clears nothing here.
        if (statsManager != null && this.mPullAtomCallback != null) {
            statsManager.clearPullAtomCallback(150016);
            statsManager.clearPullAtomCallback(150020);
            // Registered by the history, which start() creates just before mPullAtomCallback.
            statsManager.clearPullAtomCallback(150022);
        }
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void onDump(FileDescriptor fileDescriptor, IndentingPrintWriter indentingPrintWriter, String[] args) {
        Log.v(TAG, "Printing dumpsys data for Appslicer");
        synchronized (this.mLock) {
            indentingPrintWriter.println("Appslicer ODPM data for each application:");
            Iterator uidIterator = Collections.unmodifiableMap(this.mRailEnergyPerUid.getRailEnergiesPerUidMap()).entrySet().iterator();
            while (uidIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) uidIterator.next();
                int uid = ((Integer) entry.getKey()).intValue();
                RailEnergyPerUid$RailEnergyList railEnergyList = (RailEnergyPerUid$RailEnergyList) entry.getValue();
                indentingPrintWriter.println("ODPM for UID: " + uid + " " + this.mPackageManager.getNameForUid(uid));
                for (RailEnergyPerUid$RailEnergy railEnergy : (Iterable<RailEnergyPerUid$RailEnergy>) railEnergyList.getEnergyList()) {
                    int id = railEnergy.getId();
                    long measurementTimeDuration = railEnergy.getMeasurementTimeDuration();
                    long energyMicrowattSecs = railEnergy.getEnergyMicrowattSecs();
                    // The last column is energy divided by duration in integer arithmetic, so 5000
                    // over 10 prints 500; a zero duration prints 0.
                    indentingPrintWriter.println(this.mRailEnergyPerUid.getChannelsOrThrow(id).getSubsystemName() + " " + this.mRailEnergyPerUid.getChannelsOrThrow(id).getRailName() + " " + measurementTimeDuration + " " + energyMicrowattSecs + " " + (measurementTimeDuration != 0 ? energyMicrowattSecs / measurementTimeDuration : 0L));
                }
            }
            indentingPrintWriter.println("Appslicer Power Entity Residency data for each application:");
            Iterator residencyUidIterator = Collections.unmodifiableMap(this.mResidencies.getPerUidMap()).entrySet().iterator();
            while (residencyUidIterator.hasNext()) {
                Map.Entry uidEntry = (Map.Entry) residencyUidIterator.next();
                int uid = ((Integer) uidEntry.getKey()).intValue();
                Residencies$PowerEntity powerEntity = (Residencies$PowerEntity) uidEntry.getValue();
                indentingPrintWriter.println("Power Entity Residency for UID: " + uid + " " + this.mPackageManager.getNameForUid(uid));
                Iterator it = powerEntity.getStatesMap().entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry stateEntry = (Map.Entry) it.next();
                    Integer entityId = (Integer) stateEntry.getKey();
                    entityId.getClass();
                    Map residencyMap = ((Residencies$State) stateEntry.getValue()).getResidencyMap();
                    indentingPrintWriter.println("Power Entity: " + ((String) Collections.unmodifiableMap(this.mResidencies.getPowerEntityNamesMap()).get(entityId)));
                    Iterator residencyIterator = residencyMap.entrySet().iterator();
                    while (residencyIterator.hasNext()) {
                        Map.Entry residencyEntry = (Map.Entry) residencyIterator.next();
                        Integer stateId = (Integer) residencyEntry.getKey();
                        stateId.getClass();
                        Residencies$ResidencyValue residencyValue = (Residencies$ResidencyValue) residencyEntry.getValue();
                        indentingPrintWriter.println(" State: " + ((String) ((Residencies$StateNames) Collections.unmodifiableMap(this.mResidencies.getStatesMap()).get(entityId)).getStateNamesMap().get(stateId)) + " Time in state: " + residencyValue.getTimeInStateMs() + " State entry count: " + residencyValue.getStateEntryCount() + " Last entry timestamp: " + residencyValue.getLastEntryTimestamp());
                    }
                }
            }
        }
        TempAndEnergyPerUidHistory tempAndEnergyPerUidHistory = this.mTempAndEnergyPerUidHistory;
        if (tempAndEnergyPerUidHistory != null) {
            Map channelsMap;
            synchronized (tempAndEnergyPerUidHistory.mAppSlicerService.mLock) {
                channelsMap = Collections.unmodifiableMap(tempAndEnergyPerUidHistory.mAppSlicerService.mRailEnergyPerUid.getChannelsMap());
            }
            synchronized (tempAndEnergyPerUidHistory.mLock) {
                indentingPrintWriter.println("Appslicer ODPM data for each application (last 10 usages):");
                // Usage instances are numbered from 1, in the order the history iterates them.
                int usageIndex = 1;
                for (TempAndEnergyPerUidHistory$UsageHistory usageHistory : (Iterable<TempAndEnergyPerUidHistory$UsageHistory>) tempAndEnergyPerUidHistory.mUsageHistoryData) {
                    int nextUsageIndex = usageIndex + 1;
                    indentingPrintWriter.println("Usage instance: " + usageIndex);
                    int uid = usageHistory.uid;
                    RailEnergyPerUid$RailEnergyList railEnergyList = usageHistory.railEnergyList;
                    indentingPrintWriter.println("  UID: " + uid + " " + tempAndEnergyPerUidHistory.mPackageManager.getNameForUid(uid));
                    indentingPrintWriter.println("  Skin Temperature: " + usageHistory.skinTemperature);
                    indentingPrintWriter.println("  ODPM data:");
                    for (RailEnergyPerUid$RailEnergy railEnergy : (Iterable<RailEnergyPerUid$RailEnergy>) railEnergyList.getEnergyList()) {
                        int id = railEnergy.getId();
                        long measurementTimeDuration = railEnergy.getMeasurementTimeDuration();
                        long energyMicrowattSecs = railEnergy.getEnergyMicrowattSecs();
                        // Unlike the first section, an unknown channel id prints placeholder names
                        // instead of throwing.
                        RailEnergyPerUid$ChannelInfo channelInfo = (RailEnergyPerUid$ChannelInfo) channelsMap.get(id);
                        indentingPrintWriter.println("    " + (channelInfo != null ? channelInfo.getSubsystemName() : "UnknownSubsystem") + " " + (channelInfo != null ? channelInfo.getRailName() : "UnknownRail") + " duration=" + measurementTimeDuration + "ms energy=" + energyMicrowattSecs + "mWs power=" + (measurementTimeDuration != 0 ? energyMicrowattSecs / measurementTimeDuration : 0L) + "mW");
                    }
                    usageIndex = nextUsageIndex;
                }
            }
        }
    }

    @Override // android.app.ActivityManager.OnUidImportanceListener
    public final void onUidImportance(int uid, int importance) {
        this.mEnv.getExecutor(this.mBgDispatcher).execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (mLock) {
                    String currentFgPackage = getCurrentFgPackage();
                    // A foreground change closes the usage window of the previous app.
                    if (!currentFgPackage.equals(mForegroundApp)) {
                        // When the previous app is "Default", as on the first change after screen
                        // on, the lookup usually gives -1, and that span goes to the -1 bucket.
                        updateAggregatedAppslicerStats(getUidForPackage(mForegroundApp));
                        mForegroundApp = currentFgPackage;
                    }
                }
            }
        });
    }

    @Override // com.google.android.pixelsystemservice.common.RestartableService
    public final void start() {
        if (getPowerStatsHal() == null) {
            Log.e(TAG, "Failed to start App Slicer service, since power stats HAL is not available");
            return;
        }
        Map energyMeterInfo = getPowerStatsHal().getEnergyMeterInfo();
        if (energyMeterInfo == null || energyMeterInfo.size() == 0) {
            Log.e(TAG, "Failed to receive energy meter info.Per app energy data will not be collected.");
            return;
        }
        // The size is non-zero because of the check above. Each pulled UID emits one event per
        // rail, so 16 channels give a bound of 800 / 16 = 50 UIDs.
        this.mMaxUidForPullEnergyAtoms = 800 / energyMeterInfo.size();
        synchronized (this.mLock) {
            RailEnergyPerUid$Builder railEnergyBuilder = this.mRailEnergyPerUid;
            // Channels are stored before any reading so that pulls and dumps can resolve rail ids
            // to names.
            railEnergyBuilder.putAllChannels(energyMeterInfo);
            this.mEnergySnapshot = getPowerStatsHal().getEnergyMeterReading();
            if (this.mEnergySnapshot == null) {
                Log.e(TAG, "Failed to receive energy meter reading.Per app energy data will not be collected.");
                return;
            }
        }
        HashMap powerEntityNames = new HashMap();
        HashMap entityStateNames = new HashMap();
        PowerStatsHalWrapper powerStatsHal = getPowerStatsHal();
        powerStatsHal.getClass();
        // The query runs asynchronously so that get() can give up after 2000 ms. A RemoteException
        // is wrapped in a CompletionException so it can leave the lambda and reach the
        // ExecutionException handler.
        CompletableFuture<PowerEntity[]> future = CompletableFuture.supplyAsync(() -> {
            try {
                return powerStatsHal.mPowerStats.getPowerEntityInfo();
            } catch (RemoteException e) {
                throw new CompletionException(e);
            }
        });
        PowerEntity[] powerEntities;
        try {
            powerEntities = future.get(2000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            Log.e("PowerStatsHalService", "Timeout while getting power entity info from Powerstats HAL");
            powerEntities = null;
        } catch (ExecutionException e) {
            // A dead HAL binder clears both the shared instance and this wrapper's handle, so the
            // next getPowerStatsHal() creates a new wrapper.
            if (e.getCause() instanceof DeadObjectException) {
                PowerStatsHalWrapper.sInstance = null;
                powerStatsHal.mPowerStats = null;
                Log.e("PowerStatsHalService", "Powerstats HAL service died");
            }
            powerEntities = null;
        } catch (InterruptedException e) {
            Log.e("PowerStatsHalService", "Interrupted while getting power entity info", e);
            powerEntities = null;
        } catch (Exception e) {
            Log.e("PowerStatsHalService", "Failed to get power entity info", e);
            powerEntities = null;
        }
        // Each entity contributes its name and a map from state id to state name, both keyed by
        // the entity id.
        if (powerEntities != null && powerEntities.length != 0) {
            for (PowerEntity powerEntity : powerEntities) {
                com.google.protobuf.GeneratedMessageLite.Builder stateNamesBuilder = Residencies$StateNames.newBuilder();
                HashMap stateNames = new HashMap();
                for (State state : powerEntity.states) {
                    stateNames.put(Integer.valueOf(state.id), state.name);
                }
                ((Residencies$StateNames$Builder) stateNamesBuilder).putAllStateNames(stateNames);
                powerEntityNames.put(Integer.valueOf(powerEntity.id), powerEntity.name);
                entityStateNames.put(Integer.valueOf(powerEntity.id), (Residencies$StateNames) stateNamesBuilder.build());
            }
        } else {
            Log.e("PowerStatsHalService", "Failed to get power entity info");
        }
        // Returning here also leaves energy collection off, because the receiver is registered
        // only further down.
        if (powerEntityNames.size() == 0 || entityStateNames.size() == 0) {
            Log.e(TAG, "Failed to revceive power entity info.Per app residencies data will not be collected.");
            return;
        }
        synchronized (this.mLock) {
            this.mResidencies.putAllPowerEntityNames(powerEntityNames);
            this.mResidencies.putAllStates(entityStateNames);
            // Must follow the two puts, because it reads them to find the GPU entity. The snapshot
            // that follows covers only the ids it chose.
            addRequiredPowerEntityIds();
            this.mResidenciesSnapshot = getPowerStatsHal().getPowerEntityResidencies(this.mRequiredPowerEntityIds);
            if (this.mResidenciesSnapshot == null) {
                Log.e(TAG, "Failed to receive power entity residencies.Per app residencies data will not be collected.");
                return;
            }
        }
        // Opens the first usage window, which is charged at the first foreground change after this
        // point.
        this.mApplicationStartTime = SystemClock.elapsedRealtime();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        // Foreground tracking starts only at the next screen-on broadcast, when the receiver adds
        // the importance listener.
        this.mContext.registerReceiver(this.mScreenActivityReceiver, intentFilter);
        this.mTempAndEnergyPerUidHistory = new TempAndEnergyPerUidHistory(this.mContext, this);
        StatsManager statsManager = this.mStatsManager;
        AppSlicerService$StatsPullAtomCallbackImpl pullAtomCallback = new AppSlicerService$StatsPullAtomCallbackImpl();
        pullAtomCallback.appSlicerService = this;
        this.mPullAtomCallback = pullAtomCallback;
        if (statsManager != null) {
            // With the direct executor, onPullAtom runs on the thread that delivers the pull,
            // without a handoff to another thread.
            Executor executor = ConcurrentUtils.DIRECT_EXECUTOR;
            // Per-UID rail energy atom and per-UID GPU frequency residency atom.
            statsManager.setPullAtomCallback(150016, null, executor, pullAtomCallback);
            statsManager.setPullAtomCallback(150020, null, executor, this.mPullAtomCallback);
        } else {
            Log.e(TAG, "Unable to register pull atom callback");
        }
        Log.i(TAG, "App Slicer Service started");
    }

    /**
     * Adds the energy used since mEnergySnapshot to the uid's per-channel totals. A new uid is
     * accepted only while fewer than MAX_UID_LIMIT are stored. With no previous snapshot, the
     * reading becomes the baseline and nothing is added.
     */
    public final void updateAggregateEnergyStats(int uid, Map energyReading) {
        synchronized (this.mLock) {
            if (this.mRailEnergyPerUid.getRailEnergiesPerUidMap().containsKey(Integer.valueOf(uid)) || this.mRailEnergyPerUid.getRailEnergiesPerUidMap().size() < MAX_UID_LIMIT) {
                Map previousSnapshot = this.mEnergySnapshot;
                if (previousSnapshot == null) {
                    this.mEnergySnapshot = energyReading;
                    Log.e(TAG, "Enrgy snapshot is null");
                    return;
                }
                Map energyDelta = getEnergyDelta(energyReading, previousSnapshot);
                TempAndEnergyPerUidHistory tempAndEnergyPerUidHistory = this.mTempAndEnergyPerUidHistory;
                if (tempAndEnergyPerUidHistory != null && uid != -1) {
                    // The history receives this window's raw delta, but never for the -1 bucket.
                    tempAndEnergyPerUidHistory.addEnergyAndTemperatureUsage(uid, energyDelta);
                }
                com.google.protobuf.GeneratedMessageLite.Builder listBuilder = RailEnergyPerUid$RailEnergyList.newBuilder();
                // For a known uid, only channels that are both in its stored list and in the delta
                // are carried into the rebuilt list. For example, a stored 10 ms and 2000 plus a
                // delta of 5 ms and 1000 becomes 15 ms and 3000.
                if (this.mRailEnergyPerUid.getRailEnergiesPerUidMap().containsKey(Integer.valueOf(uid))) {
                    RailEnergyPerUid$Builder railEnergyBuilder = this.mRailEnergyPerUid;
                    RailEnergyPerUid$RailEnergyList existingList = RailEnergyPerUid$RailEnergyList.getDefaultInstance();
                    Map railEnergiesPerUidMap = railEnergyBuilder.getRailEnergiesPerUidMap();
                    if (railEnergiesPerUidMap.containsKey(Integer.valueOf(uid))) {
                        existingList = (RailEnergyPerUid$RailEnergyList) railEnergiesPerUidMap.get(Integer.valueOf(uid));
                    }
                    for (RailEnergyPerUid$RailEnergy railEnergy : (Iterable<RailEnergyPerUid$RailEnergy>) existingList.getEnergyList()) {
                        int id = railEnergy.getId();
                        if (energyDelta.containsKey(Integer.valueOf(id))) {
                            EnergyMeasurement energyMeasurement = (EnergyMeasurement) energyDelta.get(Integer.valueOf(id));
                            com.google.protobuf.GeneratedMessageLite.Builder energyBuilder = RailEnergyPerUid$RailEnergy.newBuilder();
                            ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setId(id);
                            long duration = railEnergy.getMeasurementTimeDuration() + energyMeasurement.durationMs;
                            ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setMeasurementTimeDuration(duration);
                            long energy = railEnergy.getEnergyMicrowattSecs() + energyMeasurement.energyUWs;
                            ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setEnergyMicrowattSecs(energy);
                            RailEnergyPerUid$RailEnergy aggregatedEnergy = (RailEnergyPerUid$RailEnergy) energyBuilder.build();
                            ((RailEnergyPerUid$RailEnergyList$Builder) listBuilder).addEnergy(aggregatedEnergy);
                        }
                    }
                } else {
                    // A new uid's list is the delta itself, with one rail entry per channel
                    // present in both readings.
                    Iterator it = ((HashMap) energyDelta).entrySet().iterator();
                    while (it.hasNext()) {
                        EnergyMeasurement energyMeasurement = (EnergyMeasurement) ((Map.Entry) it.next()).getValue();
                        com.google.protobuf.GeneratedMessageLite.Builder energyBuilder = RailEnergyPerUid$RailEnergy.newBuilder();
                        int id = energyMeasurement.id;
                        ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setId(id);
                        long durationMs = energyMeasurement.durationMs;
                        ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setMeasurementTimeDuration(durationMs);
                        long energyUWs = energyMeasurement.energyUWs;
                        ((RailEnergyPerUid$RailEnergy$Builder) energyBuilder).setEnergyMicrowattSecs(energyUWs);
                        RailEnergyPerUid$RailEnergy newEnergy = (RailEnergyPerUid$RailEnergy) energyBuilder.build();
                        ((RailEnergyPerUid$RailEnergyList$Builder) listBuilder).addEnergy(newEnergy);
                    }
                }
                RailEnergyPerUid$Builder railEnergyBuilder = this.mRailEnergyPerUid;
                RailEnergyPerUid$RailEnergyList railEnergyList = (RailEnergyPerUid$RailEnergyList) listBuilder.build();
                railEnergyBuilder.getClass();
                // Replaces the uid's whole list with the rebuilt one.
                railEnergyBuilder.putRailEnergiesPerUid(Integer.valueOf(uid), railEnergyList);
                // The pull set stops growing at its bound, but uids beyond it are still aggregated
                // and dumped.
                if (uid != -1 && this.mPullEnergyAtomUids.size() < this.mMaxUidForPullEnergyAtoms) {
                    this.mPullEnergyAtomUids.add(Integer.valueOf(uid));
                }
                return;
            }
            Log.w(TAG, "UID aggregation limit reached. Max number of uid: " + String.valueOf(MAX_UID_LIMIT));
        }
    }

    /**
     * Uses the same scheme as updateAggregateEnergyStats, applied to residencies: the same uid
     * cap, the same baseline handling and whole-entry replacement, nested by entity and then
     * state.
     */
    public final void updateAggregatePowerResidencies(int uid, Map residenciesReading) {
        synchronized (this.mLock) {
            if (this.mResidencies.getPerUidMap().containsKey(Integer.valueOf(uid)) || this.mResidencies.getPerUidMap().size() < MAX_UID_LIMIT) {
                Map previousSnapshot = this.mResidenciesSnapshot;
                if (previousSnapshot == null) {
                    this.mResidenciesSnapshot = residenciesReading;
                    Log.e(TAG, "Residencies snapshot taken when the application started is null,do not aggregate residencies for this usage.");
                    return;
                }
                Map residenciesDelta = getResidenciesDelta(residenciesReading, previousSnapshot);
                com.google.protobuf.GeneratedMessageLite.Builder powerEntityBuilder = Residencies$PowerEntity.newBuilder();
                HashMap states = new HashMap();
                // For a known uid, entities come from its stored entry. An entity missing from the
                // delta is stored with no residencies, and a state missing from the delta is
                // dropped. Time and entry count add up, so 4000 ms plus 1500 ms gives 5500, while
                // the timestamp becomes the delta's, which is the newer reading's.
                if (this.mResidencies.getPerUidMap().containsKey(Integer.valueOf(uid))) {
                    Residencies$Builder residenciesBuilder = this.mResidencies;
                    Residencies$PowerEntity existingEntity = Residencies$PowerEntity.getDefaultInstance();
                    Map perUidMap = residenciesBuilder.getPerUidMap();
                    if (perUidMap.containsKey(Integer.valueOf(uid))) {
                        existingEntity = (Residencies$PowerEntity) perUidMap.get(Integer.valueOf(uid));
                    }
                    Iterator stateIterator = existingEntity.getStatesMap().entrySet().iterator();
                    while (stateIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) stateIterator.next();
                        Integer entityId = (Integer) entry.getKey();
                        entityId.getClass();
                        com.google.protobuf.GeneratedMessageLite.Builder stateBuilder = Residencies$State.newBuilder();
                        if (residenciesDelta.containsKey(entityId)) {
                            Iterator residencyIterator = ((Residencies$State) entry.getValue()).getResidencyMap().entrySet().iterator();
                            while (residencyIterator.hasNext()) {
                                Map.Entry residencyEntry = (Map.Entry) residencyIterator.next();
                                Integer stateId = (Integer) residencyEntry.getKey();
                                int id = stateId.intValue();
                                if (((Map) residenciesDelta.get(entityId)).containsKey(stateId)) {
                                    Residencies$ResidencyValue residencyValue = (Residencies$ResidencyValue) residencyEntry.getValue();
                                    StateResidency stateResidency = (StateResidency) ((Map) residenciesDelta.get(entityId)).get(stateId);
                                    com.google.protobuf.GeneratedMessageLite.Builder valueBuilder = Residencies$ResidencyValue.newBuilder();
                                    ((Residencies$ResidencyValue$Builder) valueBuilder).setStateId(id);
                                    long timeInStateMs = residencyValue.getTimeInStateMs() + stateResidency.totalTimeInStateMs;
                                    ((Residencies$ResidencyValue$Builder) valueBuilder).setTimeInStateMs(timeInStateMs);
                                    long stateEntryCount = residencyValue.getStateEntryCount() + stateResidency.totalStateEntryCount;
                                    ((Residencies$ResidencyValue$Builder) valueBuilder).setStateEntryCount(stateEntryCount);
                                    long lastEntryTimestampMs = stateResidency.lastEntryTimestampMs;
                                    ((Residencies$ResidencyValue$Builder) valueBuilder).setLastEntryTimestamp(lastEntryTimestampMs);
                                    Residencies$ResidencyValue aggregatedValue = (Residencies$ResidencyValue) valueBuilder.build();
                                    ((Residencies$State$Builder) stateBuilder).putResidency(stateId, aggregatedValue);
                                }
                            }
                        }
                        states.put(entityId, (Residencies$State) stateBuilder.build());
                    }
                } else {
                    // A new uid stores the delta itself.
                    Iterator deltaIterator = ((HashMap) residenciesDelta).entrySet().iterator();
                    while (deltaIterator.hasNext()) {
                        Map.Entry deltaEntry = (Map.Entry) deltaIterator.next();
                        com.google.protobuf.GeneratedMessageLite.Builder stateBuilder = Residencies$State.newBuilder();
                        Integer entityId = (Integer) deltaEntry.getKey();
                        entityId.getClass();
                        Iterator residencyIterator = ((Map) deltaEntry.getValue()).entrySet().iterator();
                        while (residencyIterator.hasNext()) {
                            Map.Entry residencyEntry = (Map.Entry) residencyIterator.next();
                            Integer stateId = (Integer) residencyEntry.getKey();
                            int id = stateId.intValue();
                            StateResidency stateResidency = (StateResidency) residencyEntry.getValue();
                            com.google.protobuf.GeneratedMessageLite.Builder valueBuilder = Residencies$ResidencyValue.newBuilder();
                            ((Residencies$ResidencyValue$Builder) valueBuilder).setStateId(id);
                            long totalTimeInStateMs = stateResidency.totalTimeInStateMs;
                            ((Residencies$ResidencyValue$Builder) valueBuilder).setTimeInStateMs(totalTimeInStateMs);
                            long totalStateEntryCount = stateResidency.totalStateEntryCount;
                            ((Residencies$ResidencyValue$Builder) valueBuilder).setStateEntryCount(totalStateEntryCount);
                            long lastEntryTimestampMs = stateResidency.lastEntryTimestampMs;
                            ((Residencies$ResidencyValue$Builder) valueBuilder).setLastEntryTimestamp(lastEntryTimestampMs);
                            Residencies$ResidencyValue newValue = (Residencies$ResidencyValue) valueBuilder.build();
                            ((Residencies$State$Builder) stateBuilder).putResidency(stateId, newValue);
                        }
                        states.put(entityId, (Residencies$State) stateBuilder.build());
                    }
                }
                ((Residencies$PowerEntity$Builder) powerEntityBuilder).putAllStates(states);
                Residencies$Builder residenciesBuilder = this.mResidencies;
                Residencies$PowerEntity powerEntity = (Residencies$PowerEntity) powerEntityBuilder.build();
                residenciesBuilder.getClass();
                residenciesBuilder.putPerUid(Integer.valueOf(uid), powerEntity);
                // As with energy, -1 is never put in the pull set.
                if (uid != -1 && this.mPullGpuAtomUids.size() < this.mMaxUidForPullGpuAtoms) {
                    this.mPullGpuAtomUids.add(Integer.valueOf(uid));
                }
                return;
            }
            Log.w(TAG, "UID aggregation limit reached. Max number of uid: " + String.valueOf(MAX_UID_LIMIT));
        }
    }

    /**
     * Closes the current usage window and charges it to uid. onUidImportance and the screen-off
     * receiver both call it while holding mLock. The energy and residency steps are independent,
     * so a failure in one does not stop the other.
     */
    public final void updateAggregatedAppslicerStats(int uid) {
        synchronized (this.mLock) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The window length is narrowed to int milliseconds.
            this.mCurrentAppUsageTime = (int) (elapsedRealtime - this.mApplicationStartTime);
            // Usages shorter than one second are not aggregated.
            if (this.mCurrentAppUsageTime >= 1000L) {
                // A window shorter than 1000 ms leaves the start unchanged, so it rolls into the
                // next window. With a start at 10000, a call at 10600 is skipped, and a call at
                // 12000 then charges 2000 ms.
                this.mApplicationStartTime = elapsedRealtime;
                // With the HAL gone, both baselines are cleared and no usage time is recorded. The
                // window start has already moved, so this window is not charged, and the next
                // update only takes baselines.
                if (getPowerStatsHal() == null) {
                    this.mEnergySnapshot = null;
                    this.mResidenciesSnapshot = null;
                    Log.e(TAG, "Power Stats HAL not found");
                    return;
                }
                Map energyMeterReading = getPowerStatsHal().getEnergyMeterReading();
                if (energyMeterReading == null) {
                    this.mEnergySnapshot = null;
                    Log.e(TAG, "Failed to get energy meter reading. Do not aggregate energy stats for this usage.");
                } else {
                    updateAggregateEnergyStats(uid, energyMeterReading);
                }
                // The new reading, or null, always becomes the next window's baseline.
                this.mEnergySnapshot = energyMeterReading;
                Map powerEntityResidencies = getPowerStatsHal().getPowerEntityResidencies(this.mRequiredPowerEntityIds);
                if (powerEntityResidencies == null) {
                    this.mResidenciesSnapshot = null;
                    Log.e(TAG, "Failed to get residencies. Do not aggregate residencies for this usage.");
                } else {
                    updateAggregatePowerResidencies(uid, powerEntityResidencies);
                }
                this.mResidenciesSnapshot = powerEntityResidencies;
                // Usage time is recorded even when one or both readings failed.
                updateAppUsageTime(uid);
            }
        }
    }

    /**
     * Adds the window length to the uid's running total; a stored 3000 ms plus a 2000 ms window
     * gives 5000. A uid's first window is stored as is.
     */
    public final void updateAppUsageTime(int uid) {
        synchronized (this.mLock) {
            if (this.mAppUsageTime.containsKey(Integer.valueOf(uid))) {
                this.mAppUsageTime.put(Integer.valueOf(uid), Integer.valueOf(((Integer) this.mAppUsageTime.get(Integer.valueOf(uid))).intValue() + this.mCurrentAppUsageTime));
            } else {
                this.mAppUsageTime.put(Integer.valueOf(uid), Integer.valueOf(this.mCurrentAppUsageTime));
            }
        }
    }
}
