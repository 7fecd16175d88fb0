package com.google.android.haptics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.frameworks.vibrator.IVibratorControlService;
import android.frameworks.vibrator.IVibratorController;
import android.frameworks.vibrator.VibrationParam;
import android.hardware.location.NanoAppMessage;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.haptics.detector.StateDetector;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The setting turns detection on; a context from the nanoapp sets the scale its rule gives. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveHapticsServiceTest {
  private static final long VICE_NANOAPP = 5147455389092024385L;

  static final class FakeControlService extends IVibratorControlService.Stub {
    IVibratorController registered;
    VibrationParam[] params;

    @Override public void registerVibratorController(IVibratorController c) { registered = c; }
    @Override public void unregisterVibratorController(IVibratorController c) {}
    @Override public void setVibrationParams(VibrationParam[] p, IVibratorController c) { params = p; }
    @Override public void clearVibrationParams(int typesMask, IVibratorController c) { params = null; }
    @Override public void onRequestVibrationParamsComplete(IBinder token, VibrationParam[] p) {}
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
}
