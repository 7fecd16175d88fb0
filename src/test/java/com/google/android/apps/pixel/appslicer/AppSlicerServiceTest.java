package com.google.android.apps.pixel.appslicer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.power.stats.IPowerStats;
import android.os.IStatsManagerService;
import android.os.Looper;
import android.os.ServiceManager;
import android.util.IndentingPrintWriter;
import android.util.StatsEventParcel;
import com.android.os.statsd.StatsdStandIn;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.PixelServicesManager;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** The app in front while the screen is on is charged the energy the HAL measured meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class AppSlicerServiceTest {

  private StatsdStandIn statsd;
  private AppSlicerService service;

  /** The game is in front for 5 s of screen-on time, then the launcher. */
  @Before
  public void runGameForFiveSeconds() throws Exception {
    PersistentApplication app = AppStart.await();
    // The app's own instance started before this test declared the HAL stand-in, so the shared
    // HAL wrapper holds no HAL (or an earlier test's). That instance is destroyed, as the manager
    // does before a restart, and a fresh one from the app's component replaces it.
    PixelServicesManager manager = app.mPixelServicesManager;
    manager.registeredServices.get(AppSlicerService.class).onDestroy();
    PowerStatsHalWrapper.sInstance = null;
    ShadowServiceManager.addBinderService(
        PowerStatsHalStandIn.NAME, IPowerStats.class, new PowerStatsHalStandIn());
    ShadowServiceManager.setServiceDeclaredOrNot(PowerStatsHalStandIn.NAME, true);
    StatsdStandIn.prepareHost();
    // Robolectric keeps added services from test to test, and the app's StatsManager keeps the
    // statsd it first found: one stand-in serves every test.
    if (ServiceManager.getService(StatsdStandIn.NAME) == null) {
      ShadowServiceManager.addBinderService(
          StatsdStandIn.NAME, IStatsManagerService.class, new StatsdStandIn());
    }
    statsd =
        (StatsdStandIn)
            IStatsManagerService.Stub.asInterface(ServiceManager.getService(StatsdStandIn.NAME));
    PackageInfo game = new PackageInfo();
    game.packageName = "com.example.game";
    game.applicationInfo = new ApplicationInfo();
    game.applicationInfo.packageName = game.packageName;
    game.applicationInfo.uid = 10050;
    shadowOf(app.getPackageManager()).installPackage(game);
    ActivityManager activityManager = app.getSystemService(ActivityManager.class);

    service = (AppSlicerService) manager.registeredServices.get(AppSlicerService.class).newInstance();
    service.mEnv = new ManagedExecutionEnvironment(Dispatchers.getUnconfined());
    service.mBgDispatcher = Dispatchers.getUnconfined();
    manager.startService(AppSlicerService.class, service);
    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    shadowOf(Looper.getMainLooper()).idle();
    showOnTop(activityManager, game.packageName, 10050);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    showOnTop(activityManager, "com.example.launcher", 10051);
  }

  @Test
  public void foregroundAppIsChargedItsRailEnergy() throws Exception {
    // One event per rail of the app.
    assertEquals(2, statsd.pull(150016).length);
    StringWriter dump = new StringWriter();
    service.onDump(null, new IndentingPrintWriter(dump), new String[0]);
    // 5000 ms at 300 mW on the big CPU rail.
    assertTrue(dump.toString(), dump.toString().contains("CPU(BIG) S2M_VDD_CPUCL2 5000 1500000 300"));
  }

  @Test
  public void historyAtomReportsTheGamesUsage() throws Exception {
    // The game's record, then the launcher's usage up to the pull (its uid is unknown).
    assertEquals(2, statsd.pull(150022).length);
  }

  @Test
  public void historyAtomGivesTheGamesUsageInterval() throws Exception {
    // The game's record comes first. Both rails measured the same 5000 ms, so the duration
    // (field 4) is 5000, not the 10000 of the two rails added up.
    StatsEventParcel gameRecord = statsd.pull(150022)[0];
    assertEquals(5000, intField(gameRecord.buffer, 4));
  }

  /** Int field n (from 1) of a stats event whose first n fields are ints. */
  private static int intField(byte[] event, int n) {
    ByteBuffer buffer = ByteBuffer.wrap(event).order(ByteOrder.LITTLE_ENDIAN);
    // Past the header: object type and element count, timestamp (type + 8), atom id (type + 4).
    buffer.position(2 + 9 + 5);
    for (int field = 1; ; field++) {
      int annotations = (buffer.get() >> 4) & 0x0F;
      int value = buffer.getInt();
      if (field == n) {
        return value;
      }
      // Each annotation here is an id, a type and a one-byte boolean (the uid's is_uid).
      buffer.position(buffer.position() + 3 * annotations);
    }
  }

  private static void showOnTop(ActivityManager activityManager, String packageName, int uid) {
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(packageName, packageName + ".Main");
    shadowOf(activityManager).setTasks(List.of(task));
    shadowOf(activityManager).setUidImportance(uid, 100);
  }
}
