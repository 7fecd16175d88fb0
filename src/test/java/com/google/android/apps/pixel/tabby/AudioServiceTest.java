package com.google.android.apps.pixel.tabby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioManager;
import com.google.android.apps.pixel.tabby.monitor.AudioHalExtension_Factory;
import com.google.android.apps.pixel.tabby.monitor.AudioTrackMonitor_Factory;
import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.whitechapel.audio.extension.IAudioExtension;
import vendor.google.whitechapel.audio.extension.IDcHandler;

/** Once the audio service runs, a track that starts playing reaches the audio HAL's DC handler. */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
  private final List<Boolean> activeTrack = new ArrayList<>();

  @Test
  public void startedPlaybackTellsTheHalATrackIsActive() {
    Application app = RuntimeEnvironment.getApplication();
    IDcHandler dcHandler = new IDcHandler.Stub() {
      @Override public void setEnable(boolean enable) {}
      @Override public void setIsAnyCameraOn(boolean isAnyCameraOn) {}
      @Override public void setIsAnyActiveTrack(boolean isAnyActiveTrack) { activeTrack.add(isAnyActiveTrack); }
    };
    ShadowServiceManager.addBinderService(
        AudioService.AUDIO_EXTENSION_SERVICE_NAME, IAudioExtension.class, new IAudioExtension.Stub() {
          @Override public IDcHandler getDcHandler() { return dcHandler; }
          @Override public void setIsAnyPlaybackActive(boolean active) {}
        });
    ShadowServiceManager.setServiceDeclaredOrNot(AudioService.AUDIO_EXTENSION_SERVICE_NAME, true);
    AudioManager audioManager = app.getSystemService(AudioManager.class);
    AudioHalExtension_Factory extension = new AudioHalExtension_Factory();
    extension.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    AudioTrackMonitor_Factory monitor = new AudioTrackMonitor_Factory();
    monitor.audioManagerProvider = InstanceFactory.create(audioManager);
    monitor.audioHalExtensionProvider = (DoubleCheck) DoubleCheck.provider(extension);
    monitor.lightweightDispatcherProvider = extension.lightweightDispatcherProvider;
    AudioService_Factory factory = new AudioService_Factory();
    factory.envProvider = InstanceFactory.create(new ManagedExecutionEnvironment(Dispatchers.getUnconfined()));
    factory.monitorsProvider = SetFactory.builder(1, 0).addProvider(monitor).build();
    AudioService service = factory.get();

    service.start();
    shadowOf(audioManager).setActivePlaybackConfigurationsFor(
        List.of(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()), true);

    assertEquals(List.of(true), activeTrack);
  }
}
