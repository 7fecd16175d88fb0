/*
 * Carries playback settings for an audio-haptic effect across Binder: priority, loop, a fast flag,
 * vibration and audio attributes, and a volume float. writeToParcel writes them in a fixed order
 * that AudioHapticPlaybackConfigCreator reads back in that same order.
 */
package com.google.android.apps.pixel.vibrator;

import android.media.AudioAttributes;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.VibrationAttributes;

public final class AudioHapticPlaybackConfig implements Parcelable {

    static {
        new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setHapticChannelsMuted(false)
                .build();
        new VibrationAttributes.Builder()
                .setUsage(49)
                .build();
    }

    public static final Parcelable.Creator<AudioHapticPlaybackConfig> CREATOR =
            new AudioHapticPlaybackConfigCreator();

    public int mPriority;

    public int mLoop;

    public boolean mFast;

    public VibrationAttributes mVibrationAttributes;

    public AudioAttributes mAudioAttributes;

    public float mAehVolume;

    public AudioHapticPlaybackConfig() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads are positional, so this order must match
        // AudioHapticPlaybackConfigCreator.createFromParcel: two ints, a boolean, the two
        // attribute parcelables, then the float.
        dest.writeInt(mPriority);
        dest.writeInt(mLoop);
        dest.writeBoolean(mFast);
        // A null attribute is written as a null marker and reads back as null.
        dest.writeParcelable(mVibrationAttributes, flags);
        dest.writeParcelable(mAudioAttributes, flags);
        dest.writeFloat(mAehVolume);
    }
}
