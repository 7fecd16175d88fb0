package com.google.android.pixelsystemservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.os.UserManager;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A service that keeps failing is restarted, suspended for the failure window, then dropped. */
@RunWith(RobolectricTestRunner.class)
public class PixelServicesManagerTest {
  private static int started;

  /** Each instance fails on the main dispatcher as soon as it starts. */
  static final class FailingService implements RestartableService {
    private final ManagedExecutionEnvironment env =
        new ManagedExecutionEnvironment(Dispatchers.getMain());

    @Override public RestartableService newInstance() { return new FailingService(); }

    @Override public void start() {
      started++;
      env.getExecutor(Dispatchers.getMain()).execute(() -> {
        throw new IllegalStateException("failing");
      });
    }

    @Override public void onDestroy() {}

    @Override public ManagedExecutionEnvironment getEnv() { return env; }
  }

  /** Records the users it is switched to. */
  static final class SwitchedService implements RestartableService {
    final List<Integer> users = new ArrayList<>();
    private final ManagedExecutionEnvironment env =
        new ManagedExecutionEnvironment(Dispatchers.getMain());

    @Override public RestartableService newInstance() { return new SwitchedService(); }
    @Override public void start() {}
    @Override public void onDestroy() {}
    @Override public ManagedExecutionEnvironment getEnv() { return env; }
    @Override public void onSwitchUser(int userId) { users.add(userId); }
  }

  @Test
  public void userSwitchReachesTheRunningServices() throws Exception {
    PersistentApplication app = AppStart.await();
    shadowOf(app.getSystemService(UserManager.class)).setSupportsMultipleUsers(true);
    SwitchedService service = new SwitchedService();
    PixelServicesManager manager = new PixelServicesManager(app,
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Runnable::run,
        app.getSystemService(ActivityManager.class), Map.of(SwitchedService.class, service),
        new PixelServicesManager.SystemClock());
    manager.startServices();

    app.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED).putExtra(Intent.EXTRA_USER_HANDLE, 10));
    // An intent without a user is ignored.
    app.sendBroadcast(new Intent(Intent.ACTION_USER_SWITCHED));
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(List.of(10), service.users);
    assertEquals(10, manager.getCurrentUserId());
  }

  @Test
  public void failingServiceIsRestartedSuspendedThenDropped() throws Exception {
    PersistentApplication app = AppStart.await();
    PixelServicesManager manager = new PixelServicesManager(app,
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Runnable::run,
        app.getSystemService(ActivityManager.class),
        Map.of(FailingService.class, new FailingService()), new PixelServicesManager.SystemClock());
    started = 0;

    manager.startServices();
    shadowOf(Looper.getMainLooper()).idle();

    // The default settings give three failures in a minute: two restarts, then a suspension.
    assertEquals(3, started);
    assertEquals(1, manager.suspendHistory.get(FailingService.class).size());
    assertEquals(3, manager.serviceFailures.size());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    assertTrue(started > 3);
    for (int i = 0; i < 10 && manager.runningServices.containsKey(FailingService.class); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    }
    // The sixth suspension within an hour drops the service for good.
    assertFalse(manager.runningServices.containsKey(FailingService.class));
    assertEquals(6, manager.suspendHistory.get(FailingService.class).size());
    int startsWhenDropped = started;
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
    assertEquals(startsWhenDropped, started);
  }
}
