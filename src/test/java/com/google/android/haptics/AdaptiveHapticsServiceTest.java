package com.google.android.haptics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.frameworks.stats.StatsHalStandIn;
import android.frameworks.stats.VendorAtom;
import android.frameworks.vibrator.ScaleParam;
import android.frameworks.vibrator.VibrationParam;
import android.frameworks.vibrator.VibratorControlServiceStandIn;
import android.hardware.location.ContextHubManager;
import android.hardware.location.NanoAppMessage;
import android.os.Binder;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.haptics.detector.NanoAppUtils;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.StandIns;
import com.google.android.pixelsystemservice.StartHostApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextHubManager;

/** The setting turns detection on; a context from the nanoapp sets the scale its rule gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHostApplication.class)
public class AdaptiveHapticsServiceTest {
  private static final long VICE_NANOAPP = 5147455389092024385L;

  /** Turns adaptive haptics on in the started app and sends it a ViceContext from the nanoapp. */
  private static VibratorControlServiceStandIn controlAfterContext(byte[] viceContext) throws Exception {
    PersistentApplication app = AppStart.await();
    VibratorControlServiceStandIn control = StandIns.get(VibratorControlServiceStandIn.NAME);
    assertTrue(control.controller instanceof PixelVibratorController);
    // The hub client is one per process; an earlier test's app may have made it for its detector.
    NanoAppUtils.sClient = null;
    Settings.Secure.putInt(app.getContentResolver(), "adaptive_haptics_v2_enable", 1);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    ShadowContextHubManager hub = Shadow.extract(app.getSystemService(ContextHubManager.class));
    hub.broadcastMessageFromNanoApp(
        NanoAppMessage.createMessageFromNanoApp(VICE_NANOAPP, 272, viceContext, false));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return control;
  }

  @Test
  public void stateFromTheStartedAppReachesTheVibratorControlServiceAsParams() throws Exception {
    // ViceContext: capo (1) = IN_MOTION (1), ambient volume (3) = LOUD (2).
    VibratorControlServiceStandIn control = controlAfterContext(new byte[] {0x08, 0x01, 0x18, 0x02});

    assertEquals(3, control.params.length);
    assertEquals(1.3f, control.params[0].getScale().scale, 0f);

    Settings.Secure.putInt(
        RuntimeEnvironment.getApplication().getContentResolver(), "adaptive_haptics_v2_enable", 0);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNull(control.params);
  }

  @Test
  public void stillQuietAndInPocketGivesOneScale() throws Exception {
    // ViceContext: capo (1) = STILL_FACE_UP (2), ambient light (2) = DARK_NEAR (3), which puts the
    // phone in the pocket, ambient volume (3) = QUIET (1). Only the pocket rule matches.
    VibratorControlServiceStandIn control =
        controlAfterContext(new byte[] {0x08, 0x02, 0x10, 0x03, 0x18, 0x01});

    assertEquals(1.3f, control.params[0].getScale().scale, 0f);
  }

  @Test
  public void requestGetsTheMatchingParamsAndReportsTheAtom() throws Exception {
    PersistentApplication app = AppStart.await();
    StatsHalStandIn stats = StandIns.get(StatsHalStandIn.NAME);
    VibratorControlServiceStandIn control =
        StandIns.get(VibratorControlServiceStandIn.NAME);
    // The tracer is one per process, so an earlier test's app may have made it before this host's
    // IStats: a restart of the service builds the controller again, with a new tracer.
    AdaptiveHapticsTracer.sInstance = null;
    app.mPixelServicesManager.runningServices.get(PixelVibratorService.class).newInstance();
    PixelVibratorController controller = (PixelVibratorController) control.controller;
    VibrationParam ringtone = new VibrationParam();
    ScaleParam scale = new ScaleParam();
    scale.typesMask = 4;
    scale.scale = 0.7f;
    ringtone.setScale(scale);
    controller.mParams = new VibrationParam[] {ringtone};

    controller.requestVibrationParams(2, 0L, new Binder());
    assertEquals(0, control.requestAnswers.get(0).length);
    controller.requestVibrationParams(6, 0L, new Binder());
    assertSame(ringtone, control.requestAnswers.get(1)[0]);

    VendorAtom reported = stats.atoms.get(stats.atoms.size() - 1);
    assertEquals(100226, reported.atomId);
    assertEquals(6, reported.values[0].getIntValue());
    assertTrue(reported.values[1].getBoolValue());
  }
}
