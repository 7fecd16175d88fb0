package com.google.android.pixelsystemservice.performancecounters;

import static org.junit.Assert.assertEquals;

import android.app.StatsManager;
import android.content.Context;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PerformanceCountersServiceTest.ShadowStatsManagerPullers.class)
public class PerformanceCountersServiceTest {
  /** Host stand-in for statsd: records the pullers registered through StatsManager. */
  @Implements(StatsManager.class)
  public static class ShadowStatsManagerPullers {
    static final Map<Integer, StatsManager.StatsPullAtomCallback> pullers = new HashMap<>();

    @Implementation
    protected void setPullAtomCallback(int atomTag, StatsManager.PullAtomMetadata metadata,
        Executor executor, StatsManager.StatsPullAtomCallback callback) {
      pullers.put(atomTag, callback);
    }
  }

  @Test
  public void start_registersThePerformanceCountersPuller() {
    Context context = RuntimeEnvironment.getApplication();
    ServicesModule_Companion_ProvideStatsManagerFactory statsManagerFactory =
        new ServicesModule_Companion_ProvideStatsManagerFactory();
    statsManagerFactory.contextProvider = InstanceFactory.create(context);
    PerformanceCountersService_Factory factory = new PerformanceCountersService_Factory();
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.providerProvider = new DelegateFactory();
    factory.statsManagerProvider = statsManagerFactory;
    ((RestartableService) factory.get()).start();

    StatsManager.StatsPullAtomCallback puller = ShadowStatsManagerPullers.pullers.get(150023);
    // The host has no /proc/gs_perf_mon, so the pull is skipped rather than reported empty.
    assertEquals(StatsManager.PULL_SKIP, puller.onPullAtom(150023, new java.util.ArrayList<>()));
  }
}
