package com.google.android.apps.pixel.dcservice.monitor;

import static org.junit.Assert.assertEquals;

import com.google.android.apps.pixel.dcservice.ShadowServiceManagerForNotifications;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.whitechapel.audio.extension.IAudioExtension;
import vendor.google.whitechapel.audio.extension.AudioExtensionStandIn;

/** When the audio HAL extension comes up, it is told whether any camera is open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceManagerForNotifications.class)
public class AudioHalServiceMonitorTest {
  private static final String HAL = AudioHalExtension.AUDIO_EXTENSION_SERVICE_NAME;
  @Test
  public void startedHalLearnsTheCameraState() {
    AudioExtensionStandIn hal = new AudioExtensionStandIn();
    ShadowServiceManager.addBinderService(HAL, IAudioExtension.class, hal);
    ShadowServiceManager.setServiceDeclaredOrNot(HAL, true);
    AudioHalExtension_Factory extension = new AudioHalExtension_Factory();
    extension.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    CameraStatusHandler_Factory handler = new CameraStatusHandler_Factory();
    handler.audioHalExtensionProvider = (DoubleCheck) DoubleCheck.provider(extension);
    AudioHalServiceMonitor_Factory factory = new AudioHalServiceMonitor_Factory();
    factory.cameraStatusHandlerProvider = (DoubleCheck) DoubleCheck.provider(handler);
    AudioHalServiceMonitor monitor = (AudioHalServiceMonitor) factory.get();

    monitor.startMonitor();

    assertEquals(List.of(false), hal.dcHandler.cameraOn);
  }
}
