package com.google.android.apps.pixel.tabby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;
import android.media.AudioManager;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import com.google.android.pixelsystemservice.StandIns;
import com.google.android.pixelsystemservice.StartHostApplication;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import vendor.google.whitechapel.audio.extension.AudioExtensionStandIn;

/** Once the app's audio service runs, a track that starts and stops playing reaches the audio HAL's DC handler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartHostApplication.class)
public class AudioServiceTest {
  @Test
  public void playbackStartingAndStoppingTellsTheHalWhetherATrackIsActive() throws Exception {
    PersistentApplication app = AppStart.await();
    AudioExtensionStandIn hal = StandIns.get(AudioExtensionStandIn.NAME);
    AudioManager audioManager = app.getSystemService(AudioManager.class);
    List<AudioAttributes> media =
        List.of(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());

    shadowOf(audioManager).setActivePlaybackConfigurationsFor(media, true);
    AppStart.turnMainLooperUntil(() -> !hal.dcHandler.activeTrack.isEmpty(), Duration.ofSeconds(5));
    shadowOf(audioManager).setActivePlaybackConfigurationsFor(List.of(), true);
    AppStart.turnMainLooperUntil(() -> hal.dcHandler.activeTrack.size() > 1, Duration.ofSeconds(5));

    assertEquals(List.of(true, false), hal.dcHandler.activeTrack);
  }
}
