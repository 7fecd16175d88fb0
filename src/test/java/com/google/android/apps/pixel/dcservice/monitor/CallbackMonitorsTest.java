package com.google.android.apps.pixel.dcservice.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Binder;
import com.google.android.apps.pixel.dcservice.ShadowServiceManagerForNotifications;
import com.google.input.ITouchContextService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import vendor.google.whitechapel.audio.extension.IAudioExtension;
import vendor.google.whitechapel.audio.extension.AudioExtensionStandIn;

/** The callback monitors that BroadcastMonitor starts, each from the event it watches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceManagerForNotifications.class)
public class CallbackMonitorsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The last broadcast to this app (its other services, running meanwhile, send to other apps). */
  private String lastBroadcast() {
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    int last = sent.size() - 1;
    while (!app.getPackageName().equals(sent.get(last).getPackage())) {
      last--;
    }
    return sent.get(last).getAction();
  }

  @Test
  public void firstOpenAndLastCloseOfACameraReachTheAudioHal() {
    String hal = AudioHalExtension.AUDIO_EXTENSION_SERVICE_NAME;
    AudioExtensionStandIn standIn = new AudioExtensionStandIn();
    ShadowServiceManager.addBinderService(hal, IAudioExtension.class, standIn);
    ShadowServiceManager.setServiceDeclaredOrNot(hal, true);
    AudioHalExtension_Factory extension = new AudioHalExtension_Factory();
    extension.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    CameraStatusHandler_Factory handler = new CameraStatusHandler_Factory();
    handler.audioHalExtensionProvider = (DoubleCheck) DoubleCheck.provider(extension);
    CameraOpenCloseMonitor_Factory factory = new CameraOpenCloseMonitor_Factory();
    factory.contextProvider = InstanceFactory.create(app);
    factory.lightweightDispatcherProvider = extension.lightweightDispatcherProvider;
    factory.cameraStatusHandlerProvider = DoubleCheck.provider(handler);
    ((CameraOpenCloseMonitor) factory.get()).startMonitor();

    // The camera service's calls, which Robolectric does not make.
    Set<CameraManager.AvailabilityCallback> callbacks =
        ReflectionHelpers.getStaticField(ShadowCameraManager.class, "registeredCallbacks");
    for (CameraManager.AvailabilityCallback callback : callbacks) {
      callback.onCameraOpened("0", "a.camera.app");
      callback.onCameraOpened("1", "a.camera.app");
      callback.onCameraClosed("0");
      callback.onCameraClosed("1");
    }

    assertEquals(List.of(true, false), standIn.dcHandler.cameraOn);
  }

  @Test
  public void playbackStopIsAnnounced() {
    AudioManager audioManager = app.getSystemService(AudioManager.class);
    PlaybackStopMonitor_Factory factory = new PlaybackStopMonitor_Factory();
    factory.contextProvider = InstanceFactory.create(app);
    factory.audioManagerProvider = InstanceFactory.create(audioManager);
    factory.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    ((PlaybackStopMonitor) factory.get()).startMonitor();

    shadowOf(audioManager).setActivePlaybackConfigurationsFor(
        List.of(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()), true);
    shadowOf(audioManager).setActivePlaybackConfigurationsFor(List.of(), true);

    assertEquals(PlaybackStopMonitor.ACTION_MEDIA_PLAYBACK_STOPPED, lastBroadcast());
  }

  @Test
  public void flipendoStateChangeIsAnnounced() {
    PowerSaverModeMonitor_Factory factory = new PowerSaverModeMonitor_Factory();
    factory.contextProvider = InstanceFactory.create(app);
    ((PowerSaverModeMonitor) factory.get()).startMonitor();

    app.getContentResolver().notifyChange(PowerSaverModeMonitor.IS_FLIPENDO_ENABLED_OBSERVABLE_URI, null);

    assertEquals("com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE",
        lastBroadcast());
  }

  @Test
  public void touchContextServiceStartIsAnnounced() {
    String service = ITouchContextService.DESCRIPTOR + "/default";
    Binder binder = new Binder();
    ShadowServiceManager.addBinderService(service, ITouchContextService.class, () -> binder);
    ShadowServiceManager.setServiceDeclaredOrNot(service, true);
    TouchContextServiceMonitor_Factory factory = new TouchContextServiceMonitor_Factory();
    factory.contextProvider = InstanceFactory.create(app);

    ((TouchContextServiceMonitor) factory.get()).startMonitor();

    assertEquals("com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED",
        lastBroadcast());
  }
}
