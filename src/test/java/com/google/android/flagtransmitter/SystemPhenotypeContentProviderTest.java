package com.google.android.flagtransmitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;

/** The flag transmitter's provider refuses an app that is not Turbo: no property is written. */
@RunWith(RobolectricTestRunner.class)
public class SystemPhenotypeContentProviderTest {
  @Test
  public void setSystemProperties_fromAnUnknownApp_isRefused() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo stranger = new PackageInfo();
    stranger.packageName = "com.example.stranger";
    shadowOf(app.getPackageManager()).installPackage(stranger);
    shadowOf(app.getPackageManager()).setPackagesForUid(10096, "com.example.stranger");
    ShadowBinder.setCallingUid(10096);
    Bundle extras = new Bundle();
    extras.putString("enable_feature", "true");

    app.getContentResolver().call(
        Uri.parse("content://com.google.android.flagtransmitter.provider"),
        "set_system_properties", null, extras);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("", SystemProperties.get("vendor.pixel.system.phenotype.enable_feature"));
    assertTrue(ShadowLog.getLogsForTag("SystemPhenotypeProvider").stream()
        .anyMatch(log -> log.msg.equals("Caller 10096 is not allowed!!!")));
  }
}
