package com.google.android.apps.pixel.dcservice.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;
import com.google.android.apps.pixel.dcservice.ShadowContextImplForAllUsers;
import com.google.android.apps.pixel.dcservice.common.DcFlags;
import com.google.android.apps.pixel.dcservice.common.DcFlags_Factory;
import com.google.android.apps.pixel.dcservice.monitor.FlagMonitor;
import com.google.android.apps.pixel.dcservice.permission.impl.DcPermissionManagerImpl_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A flag broadcast from the DC app sets the SYSTEM_ALERT_WINDOW app-op of the DC package. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowContextImplForAllUsers.class)
public class PermissionMonitorTest {
  private static final String DC = "com.google.android.apps.pixel.dcservice";

  /** Starts the monitors, sends the allow flag, and returns the DC app's SAW mode. */
  private static int modeAfterAllowFlag(boolean senderMayModifyAudioRouting) {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo dc = new PackageInfo();
    dc.packageName = DC;
    dc.applicationInfo = new ApplicationInfo();
    dc.applicationInfo.packageName = DC;
    dc.applicationInfo.uid = 10123;
    shadowOf(app.getPackageManager()).installPackage(dc);
    if (senderMayModifyAudioRouting) {
      shadowOf(app).grantPermissions("android.permission.MODIFY_AUDIO_ROUTING");
    }

    Provider dcFlags = DoubleCheck.provider(new DcFlags_Factory());
    PermissionModule_Companion_ProvideAppOpsManagerFactory appOps =
        new PermissionModule_Companion_ProvideAppOpsManagerFactory();
    appOps.contextProvider = InstanceFactory.create(app);
    DcPermissionManagerImpl_Factory manager = new DcPermissionManagerImpl_Factory();
    manager.contextProvider = InstanceFactory.create(app);
    manager.packageManagerProvider = InstanceFactory.create(app.getPackageManager());
    manager.appOpsManagerProvider = (DoubleCheck) DoubleCheck.provider(appOps);
    PermissionMonitor_Factory factory = new PermissionMonitor_Factory();
    factory.dcFlagsProvider = dcFlags;
    factory.dcPermissionManagerProvider = (DoubleCheck) DoubleCheck.provider(manager);
    PermissionMonitor permissionMonitor = (PermissionMonitor) factory.get();
    FlagMonitor flagMonitor =
        new FlagMonitor(app, Runnable::run, (DcFlags) dcFlags.get());

    flagMonitor.startMonitor();
    permissionMonitor.startMonitor();

    app.sendBroadcast(new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_UPDATE_FLAGS")
        .putExtra("com.google.android.apps.pixel.dcservice.monitor.EXTRA_LONG_FLAGS",
            new String[] {"DCSERVICE#ALLOW_SYSTEM_ALERT_WINDOW:1"}));
    ShadowLooper.idleMainLooper();
    return app.getSystemService(AppOpsManager.class)
        .checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, 10123, DC);
  }

  @Test
  public void flagBroadcastSetsSystemAlertWindowMode() {
    assertEquals(AppOpsManager.MODE_ALLOWED, modeAfterAllowFlag(true));
  }

  @Test
  public void flagsFromASenderWithoutAudioRoutingAreRefused() {
    assertEquals(AppOpsManager.MODE_ERRORED, modeAfterAllowFlag(false));
  }
}
