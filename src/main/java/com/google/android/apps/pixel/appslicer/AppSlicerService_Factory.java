/*
 * Builds an AppSlicerService for dependency injection. newInstance creates the object and fills
 * its plain state from a Context, and get then adds the environment, the provider and the
 * background dispatcher. All three provider fields and contextProvider must be set before get is
 * called, because get reads each of them without a null check.
 */
package com.google.android.apps.pixel.appslicer;

import android.app.StatsManager;
import android.content.Context;

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppSlicerService_Factory implements Factory<AppSlicerService> {
  public Provider<Context> contextProvider;

  public Provider<ManagedExecutionEnvironment> mEnvProvider;

  public Provider mProvider;

  public DoubleCheck mBgDispatcherProvider;

  @Override
  public AppSlicerService get() {

    // newInstance runs first, so the object already has its lock, collections and system services
    // before the injected members are attached to it.
    AppSlicerService appSlicerService = newInstance(
        contextProvider.get());
    appSlicerService.mEnv = mEnvProvider.get();
    appSlicerService.mProvider = mProvider;
    // The DoubleCheck returns one cached dispatcher on every get, so each service built here
    // shares the same background dispatcher instance.
    appSlicerService.mBgDispatcher = (CoroutineDispatcher) mBgDispatcherProvider.get();

    return appSlicerService;
  }

  public static AppSlicerService newInstance(Context context) {

    AppSlicerService appSlicerService = new AppSlicerService();
    appSlicerService.mLock = new Object();
    appSlicerService.mPullEnergyAtomUids = new HashSet<>();
    appSlicerService.mPullGpuAtomUids = new HashSet<>();
    // The counters and the start time begin at zero and the foreground app at the literal
    // "Default", so tracking starts from an empty state.
    appSlicerService.mMaxUidForPullEnergyAtoms = 0;
    appSlicerService.mMaxUidForPullGpuAtoms = 0;
    appSlicerService.mApplicationStartTime = 0L;
    appSlicerService.mRailEnergyPerUid = RailEnergyPerUid.newBuilder();
    appSlicerService.mResidencies = Residencies.newBuilder();
    appSlicerService.mRequiredPowerEntityIds = new ArrayList<>();
    appSlicerService.mAppUsageTime = new HashMap<>();
    appSlicerService.mForegroundApp = "Default";
    appSlicerService.mContext = context;
    appSlicerService.mStatsManager =
        context.getSystemService(StatsManager.class);
    appSlicerService.mScreenActivityReceiver =
        new AppSlicerService$ScreenActivityReceiver(appSlicerService, appSlicerService);
    appSlicerService.mPackageManager = context.getPackageManager();
    return appSlicerService;
  }
}
