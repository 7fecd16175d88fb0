package com.google.android.apps.pixel.vibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioAttributes;
import android.os.Parcel;
import android.os.VibrationAttributes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client of the audio-haptic player sends its config as a parcel; the service reads it back through CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class AudioHapticPlaybackConfigTest {

  private static AudioHapticPlaybackConfig roundTrip(AudioHapticPlaybackConfig config) {
    Parcel parcel = Parcel.obtain();
    try {
      config.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return AudioHapticPlaybackConfig.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Test
  public void configSurvivesTheParcelInFieldOrder() {
    AudioHapticPlaybackConfig config = new AudioHapticPlaybackConfig();
    config.mPriority = 3;
    config.mLoop = -1;
    config.mFast = true;
    config.mVibrationAttributes =
        new VibrationAttributes.Builder().setUsage(VibrationAttributes.USAGE_RINGTONE).build();
    config.mAudioAttributes =
        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build();
    config.mAehVolume = 0.25f;

    AudioHapticPlaybackConfig read = roundTrip(config);

    assertEquals(3, read.mPriority);
    assertEquals(-1, read.mLoop);
    assertTrue(read.mFast);
    assertEquals(VibrationAttributes.USAGE_RINGTONE, read.mVibrationAttributes.getUsage());
    assertEquals(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, read.mAudioAttributes.getUsage());
    assertEquals(0.25f, read.mAehVolume, 0f);
  }

  @Test
  public void nullAttributesComeBackNullAndTheVolumeStaysInPlace() {
    AudioHapticPlaybackConfig config = new AudioHapticPlaybackConfig();
    config.mAehVolume = 0.5f;

    AudioHapticPlaybackConfig read = roundTrip(config);

    assertNull(read.mVibrationAttributes);
    assertNull(read.mAudioAttributes);
    assertEquals(0.5f, read.mAehVolume, 0f);
  }
}
