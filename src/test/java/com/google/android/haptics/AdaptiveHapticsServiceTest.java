package com.google.android.haptics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.frameworks.stats.IStats;
import android.frameworks.stats.VendorAtom;
import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.IVibratorController;
import android.frameworks.vibrator.ScaleParam;
import android.frameworks.vibrator.VibrationParam;
import android.hardware.location.NanoAppMessage;
import android.os.IBinder;
import android.os.Binder;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.haptics.detector.StateDetector;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowServiceManager;

/** The setting turns detection on; a context from the nanoapp sets the scale its rule gives. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveHapticsServiceTest {
  private static final long VICE_NANOAPP = 5147455389092024385L;

  static final class FakeControlService extends IVibratorControlService.Stub {
    IVibratorController registered;
    VibrationParam[] params;
    VibrationParam[] reply;

    @Override public void registerVibratorController(IVibratorController c) { registered = c; }
    @Override public void unregisterVibratorController(IVibratorController c) {}
    @Override public void setVibrationParams(VibrationParam[] p, IVibratorController c) { params = p; }
    @Override public void clearVibrationParams(int typesMask, IVibratorController c) { params = null; }
    @Override public void onRequestVibrationParamsComplete(IBinder token, VibrationParam[] p) { reply = p; }
    @Override public int getInterfaceVersion() { return 0; }
    @Override public String getInterfaceHash() { return ""; }
  }

  @Test
  public void contextInMotionAndLoudGivesTheHighScale() {
    Context context = RuntimeEnvironment.getApplication();
    ManagedExecutionEnvironment env =
        new ManagedExecutionEnvironment(ManagedExecutionEnvironment.DirectDispatcher.INSTANCE);
    FakeControlService control = new FakeControlService();
    PixelVibratorController controller =
        new PixelVibratorController(control, new AdaptiveHapticsTracerSupplier());
    assertSame(controller, control.registered);
    AdaptiveHapticsService service = new AdaptiveHapticsService(context, env, controller);
    StateDetector detector = new StateDetector(context, env, controller);
    service.mDetector = detector;

    Settings.Secure.putInt(context.getContentResolver(), "adaptive_haptics_v2_enable", 1);
    service.updateSetting();
    // ViceContext: capo (1) = IN_MOTION (1), ambient volume (3) = LOUD (2).
    byte[] context1 = {0x08, 0x01, 0x18, 0x02};
    detector.onMessageFromNanoApp(null,
        NanoAppMessage.createMessageFromNanoApp(VICE_NANOAPP, 272, context1, false));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals(3, control.params.length);
    assertEquals(1.3f, control.params[0].getScale().scale, 0f);

    Settings.Secure.putInt(context.getContentResolver(), "adaptive_haptics_v2_enable", 0);
    service.updateSetting();
    assertNull(control.params);
  }

  @Test
  public void stillQuietAndInPocketGivesOneScale() {
    Context context = RuntimeEnvironment.getApplication();
    ManagedExecutionEnvironment env =
        new ManagedExecutionEnvironment(ManagedExecutionEnvironment.DirectDispatcher.INSTANCE);
    FakeControlService control = new FakeControlService();
    PixelVibratorController controller =
        new PixelVibratorController(control, new AdaptiveHapticsTracerSupplier());
    AdaptiveHapticsService service = new AdaptiveHapticsService(context, env, controller);
    StateDetector detector = new StateDetector(context, env, controller);
    service.mDetector = detector;
    Settings.Secure.putInt(context.getContentResolver(), "adaptive_haptics_v2_enable", 1);
    service.updateSetting();

    // ViceContext: capo (1) = STILL_FACE_UP (2), ambient light (2) = DARK_NEAR (3), which puts the
    // phone in the pocket, ambient volume (3) = QUIET (1). Only the pocket rule matches.
    byte[] context1 = {0x08, 0x02, 0x10, 0x03, 0x18, 0x01};
    detector.onMessageFromNanoApp(null,
        NanoAppMessage.createMessageFromNanoApp(VICE_NANOAPP, 272, context1, false));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1.3f, control.params[0].getScale().scale, 0f);
  }

  @Test
  public void requestGetsTheMatchingParamsAndReportsTheAtom() {
    VendorAtom[] reported = new VendorAtom[1];
    ShadowServiceManager.addBinderService("android.frameworks.stats.IStats/default", IStats.class,
        new IStats.Stub() {
          @Override public void reportVendorAtom(VendorAtom atom) { reported[0] = atom; }
        });
    ShadowServiceManager.setServiceDeclaredOrNot("android.frameworks.stats.IStats/default", true);
    AdaptiveHapticsTracer.sInstance = null;
    FakeControlService control = new FakeControlService();
    PixelVibratorController controller =
        new PixelVibratorController(control, new AdaptiveHapticsTracerSupplier());
    VibrationParam ringtone = new VibrationParam();
    ScaleParam scale = new ScaleParam();
    scale.typesMask = 4;
    scale.scale = 0.7f;
    ringtone.setScale(scale);
    controller.mParams = new VibrationParam[] {ringtone};

    controller.requestVibrationParams(2, 0L, new Binder());
    assertEquals(0, control.reply.length);
    controller.requestVibrationParams(6, 0L, new Binder());
    assertSame(ringtone, control.reply[0]);

    assertEquals(100226, reported[0].atomId);
    assertEquals(6, reported[0].values[0].getIntValue());
    assertTrue(reported[0].values[1].getBoolValue());
  }
}
