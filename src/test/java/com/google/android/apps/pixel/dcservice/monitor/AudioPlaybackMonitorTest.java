package com.google.android.apps.pixel.dcservice.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.whitechapel.audio.extension.IAudioExtension;
import vendor.google.whitechapel.audio.extension.AudioExtensionStandIn;

/** Playback that starts reaches the audio HAL extension as "any playback active". */
@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackMonitorTest {
  private final AudioExtensionStandIn hal = new AudioExtensionStandIn();
  private AudioManager audioManager;
  private AudioPlaybackMonitor monitor;

  @Before
  public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    AudioHalExtension_Factory extension = new AudioHalExtension_Factory();
    extension.lightweightDispatcherProvider = InstanceFactory.create(Dispatchers.getUnconfined());
    audioManager = app.getSystemService(AudioManager.class);
    AudioPlaybackMonitor_Factory factory = new AudioPlaybackMonitor_Factory();
    factory.audioManagerProvider = InstanceFactory.create(audioManager);
    factory.audioHalExtensionProvider = DoubleCheck.provider(extension);
    factory.lightweightDispatcherProvider = extension.lightweightDispatcherProvider;
    monitor = (AudioPlaybackMonitor) factory.get();
  }

  @Test
  public void startedPlaybackIsSentToTheAudioHal() {
    addHal();
    monitor.startMonitor();
    startPlayback();

    assertEquals(List.of(true), hal.playbackActive);
  }

  @Test
  public void playbackThatStartedBeforeTheHalWasUpIsSentOnceItIs() {
    monitor.startMonitor();
    startPlayback();
    addHal();
    startPlayback();

    assertEquals(List.of(true), hal.playbackActive);
  }

  private void addHal() {
    ShadowServiceManager.addBinderService(
        AudioHalExtension.AUDIO_EXTENSION_SERVICE_NAME, IAudioExtension.class, hal);
    ShadowServiceManager.setServiceDeclaredOrNot(AudioHalExtension.AUDIO_EXTENSION_SERVICE_NAME, true);
  }

  private void startPlayback() {
    shadowOf(audioManager).setActivePlaybackConfigurationsFor(
        List.of(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()), true);
  }
}
