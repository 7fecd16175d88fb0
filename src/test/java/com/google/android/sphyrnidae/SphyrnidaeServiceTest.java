package com.google.android.sphyrnidae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemProperties;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import com.google.android.pixelsystemservice.common.RestartableService;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SphyrnidaeServiceTest {
  private static final String PACKAGE = "com.google.android.apps.pixel.sphyrnidae";

  @Test
  public void mpDeviceWithoutGoogleAccount_disablesThePackage() {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    shadowOf(app.getPackageManager()).installPackage(info);
    SystemProperties.set("ro.revision", "MP1.0");

    SphyrnidaeService_Factory factory = new SphyrnidaeService_Factory();
    factory.contextProvider = InstanceFactory.create((Context) app);
    factory.envProvider =
        InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.backgroundDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    factory.serviceProvider = new DelegateFactory();
    ((RestartableService) factory.get()).start();

    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        app.getPackageManager().getApplicationEnabledSetting(PACKAGE));
  }
}
