package com.google.android.apps.pixel.dcservice.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import com.google.android.apps.pixel.dcservice.ShadowContextImplForAllUsers;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.StartHostApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The DC app names the actions to watch; the monitor behind an action starts, and its broadcast is
 * forwarded to the DC app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplForAllUsers.class)
public class MonitorEntryServiceTest {
  private static final String DC = "com.google.android.apps.pixel.dcservice";
  private static final String SAW_CHANGED =
      "com.google.android.apps.pixel.dcservice.monitor.ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED";

  @Test
  @Config(application = StartHostApplication.class)
  public void startedAppAnnouncesTheBroadcastMonitorToTheInstalledDcApp() throws Exception {
    Application app = AppStart.await();

    Intent starting = shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> "com.google.android.apps.pixel.dcservice.monitor.ACTION_BROADCAST_MONITOR_STARTING"
            .equals(i.getAction()))
        .findFirst().get();
    assertEquals(DC, starting.getPackage());
  }

  @Test
  public void watchedBroadcastIsForwardedToTheDcApp() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions("android.permission.MODIFY_AUDIO_ROUTING");
    SystemAlertWindowMonitor_Factory sawMonitor = new SystemAlertWindowMonitor_Factory();
    sawMonitor.contextProvider =
        ApplicationContextModule_ProvideContextFactory.create(new ApplicationContextModule(app));
    BroadcastMonitor broadcastMonitor =
        new BroadcastMonitor(app, Map.of(SAW_CHANGED, DoubleCheck.provider(sawMonitor)));
    MonitorEntryService service =
        new MonitorEntryService(true, Set.of(broadcastMonitor), null, null);

    service.start();
    ArrayList<String> actions = new ArrayList<>(List.of(SAW_CHANGED));
    app.sendBroadcast(
        new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_MONITOR_INTENTS")
            .putStringArrayListExtra(
                "com.google.android.apps.pixel.dcservice.monitor.EXTRA_MONITOR_INTENTS", actions));
    ShadowLooper.idleMainLooper();
    app.getSystemService(AppOpsManager.class).setMode(
        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), DC, AppOpsManager.MODE_ALLOWED);
    ShadowLooper.idleMainLooper();

    // The last broadcast to the DC app (the app's other services, running meanwhile, send to others).
    Intent forward = shadowOf(app).getBroadcastIntents().stream()
        .filter(i -> DC.equals(i.getPackage())).reduce((first, second) -> second).get();
    assertEquals("com.google.android.apps.pixel.dcservice.monitor.ACTION_FORWARD_BROADCAST",
        forward.getAction());
    assertEquals(DC, forward.getPackage());
    assertEquals(SAW_CHANGED,
        forward.<Intent>getParcelableExtra(
            "com.google.android.apps.pixel.dcservice.monitor.EXTRA_INTENT").getAction());
  }
}
