/*
 * Registers a statsd pull-atom callback for atom 150023 when started and clears it when destroyed,
 * as a restartable service. If StatsManager is null, start only logs an error and onDestroy does
 * nothing. newInstance asks the injected provider for a fresh service, so a restart gets a new
 * object with freshly injected fields.
 */
package com.google.android.pixelsystemservice.performancecounters;

import android.app.StatsManager;
import android.util.Log;

import com.android.internal.util.ConcurrentUtils;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;

import dagger.internal.DelegateFactory;

public final class PerformanceCountersService implements RestartableService {
  public ManagedExecutionEnvironment env;

  public DelegateFactory provider;

  public StatsManager statsManager;
  public StatsManager.StatsPullAtomCallback statsPullAtomCallback;

  @Override
  public final void start() {
    if (statsManager != null) {
      // Null metadata leaves the pull settings at their defaults, and the direct executor runs the
      // callback on the thread that delivers the pull.
      statsManager.setPullAtomCallback(
          150023, null, ConcurrentUtils.DIRECT_EXECUTOR, statsPullAtomCallback);
    } else {
      Log.e(
          "PixelSystemService-PerformanceCounters",
          "Unable to register pull atom callback. StatsManager is null.");
    }
    Log.i("PixelSystemService-PerformanceCounters", "Started");
  }

  @Override
  public final void onDestroy() {
    if (statsManager != null) {
      statsManager.clearPullAtomCallback(150023);
    }
  }

  @Override
  public final RestartableService newInstance() {
    // The provider builds a new PerformanceCountersService each time, so the old instance is not
    // reused after a restart.
    return (PerformanceCountersService) provider.get();
  }

  @Override
  public final ManagedExecutionEnvironment getEnv() {
    return env;
  }
}
