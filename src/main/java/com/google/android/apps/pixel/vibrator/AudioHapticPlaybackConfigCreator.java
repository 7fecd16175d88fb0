/*
 * Rebuilds AudioHapticPlaybackConfig from a Parcel by reading its fields in the order
 * writeToParcel wrote them; reading out of order would assign values to the wrong fields.
 */
package com.google.android.apps.pixel.vibrator;

import android.media.AudioAttributes;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.VibrationAttributes;

/**
 * AudioHapticPlaybackConfig Creator.
 */
public final class AudioHapticPlaybackConfigCreator implements Parcelable.Creator {

    @Override
    public AudioHapticPlaybackConfig createFromParcel(Parcel source) {
        AudioHapticPlaybackConfig data;
        data = new AudioHapticPlaybackConfig();
        data.mPriority = source.readInt();
        data.mLoop = source.readInt();
        data.mFast = source.readBoolean();
        // The typed readParcelable rejects an object of another class; a null that was written
        // reads back as null.
        data.mVibrationAttributes = source.readParcelable(
                VibrationAttributes.class.getClassLoader(), VibrationAttributes.class);
        data.mAudioAttributes = source.readParcelable(
                AudioAttributes.class.getClassLoader(), AudioAttributes.class);
        data.mAehVolume = source.readFloat();
        return data;
    }

    @Override
    public AudioHapticPlaybackConfig[] newArray(int size) {
        // Called by Parcel to size arrays of this type; every entry starts as null.
        return new AudioHapticPlaybackConfig[size];
    }
}
