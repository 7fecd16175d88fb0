/*
 * Switches the adaptive haptics detector on or off based on two settings. updateSetting computes
 * the enabled state from both settings and acts only when that state differs from the last one
 * seen. SettingsObserver calls updateSetting on any change it receives and ignores the URI.
 * ProtoLog is configured at class load and initialised with this package's log groups in the
 * constructor.
 */
package com.google.android.haptics;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.detector.StateDetector;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;

import java.util.concurrent.Executor;

/**
 * Main driver of adaptive haptics service.
 */
public class AdaptiveHapticsService {

  public final Context mContext;
  public final PixelVibratorController mController;
  public final ManagedExecutionEnvironment mEnv;

  public SettingsObserver mObserver;

  static {
    // Runs once at class load, before the constructor calls ProtoLog.init.
    ProtoLog.REQUIRE_PROTOLOGTOOL = false;
  }

  /**
   * Starts false, so a first updateSetting with both settings on calls start, while one with the
   * feature off does nothing.
   */
  public boolean mEnabled = false;

  StateDetector mDetector;

  public AdaptiveHapticsService(
      Context context,
      ManagedExecutionEnvironment env,
      PixelVibratorController controller) {
    mContext = context;
    mEnv = env;
    mController = controller;
    ProtoLog.init(ProtoLogGroup.values());
  }

  public final void updateSetting() {
    ContentResolver cr = mContext.getContentResolver();
    // Both settings must equal 1. vibrate_on defaults to 1 and the adaptive flag defaults to 0
    // when unset. For example, vibrate_on=1 and adaptive=0 gives false.
    boolean enabled =
        Settings.System.getInt(cr, Settings.System.VIBRATE_ON, 1) == 1
        && Settings.Secure.getInt(cr, "adaptive_haptics_v2_enable", 0) == 1;
    // Acting only on transitions keeps start and stop from being called twice in a row.
    if (enabled == mEnabled) {
      return;
    }
    ProtoLog.v(
        ProtoLogGroup.HAPTICS_DEBUG_STATE,
        "Observed setting changed: %b",
        enabled);
    mEnabled = enabled;
    if (mEnabled) {
      // mDetector must be set before the first transition, or this call throws.
      mDetector.start();
    } else {
      mDetector.stop();
    }
  }

  public static final class SettingsObserver extends ContentObserver {
    public static final Uri ADAPTIVE_HAPTICS_ENABLE_URI =
        Settings.Secure.getUriFor("adaptive_haptics_v2_enable");
    public static final Uri VIBRATE_ON_URI = Settings.System.getUriFor(Settings.System.VIBRATE_ON);

    public final AdaptiveHapticsService service;
    public SettingsObserver(AdaptiveHapticsService service, Executor executor) {
      // Change callbacks run on the given executor, with flags 0.
      super(executor, 0);
      this.service = service;
    }
    @Override
    public void onChange(boolean unused, Uri uri) {
      service.updateSetting();
    }
  }
}
