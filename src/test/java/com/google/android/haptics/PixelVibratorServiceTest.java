package com.google.android.haptics;

import java.time.Duration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.util.IndentingPrintWriter;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import java.io.FileDescriptor;
import java.io.StringWriter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's running adaptive-haptics service follows the setting and dumps its detector. */
@RunWith(RobolectricTestRunner.class)
public class PixelVibratorServiceTest {
  private PersistentApplication app;
  private PixelVibratorService service;
  private AdaptiveHapticsService adaptive;

  @Before
  public void awaitTheRunningService() throws Exception {
    app = AppStart.await();
    service = (PixelVibratorService) app.mPixelServicesManager.getRunningServices()
        .get(PixelVibratorService.class);
    adaptive = service.getAdaptiveHapticsService();
    AppStart.turnMainLooperUntil(() -> adaptive.mObserver != null, Duration.ofSeconds(5));
  }

  private String dump(String... args) {
    StringWriter out = new StringWriter();
    service.onDump(FileDescriptor.out, new IndentingPrintWriter(out), args);
    return out.toString();
  }

  @Test
  public void theSettingStartsAndStopsDetection() {
    Settings.Secure.putInt(app.getContentResolver(), "adaptive_haptics_v2_enable", 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(adaptive.mEnabled);
    assertTrue(adaptive.mDetector.mEnabled);

    Settings.System.putInt(app.getContentResolver(), Settings.System.VIBRATE_ON, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(adaptive.mEnabled);
    assertFalse(adaptive.mDetector.mEnabled);
  }

  @Test
  public void dumpShowsTheRulesAndAUserBuildRefusesRuleCommands() {
    String before = dump();
    assertTrue(before, before.contains("IN_MOTION"));

    String refused = dump("--adaptive_haptics", "--rules", "add", "IN_POCKET", "INTENSITY_LOW");

    assertEquals("removedCapoInHal= true\nvendorVibrationControl= true\n", refused);
    assertEquals(before, dump());
  }
}
