/*
 * Rebuilds AudioHapticEffectData from a Parcel by reading each field in the order writeToParcel
 * wrote it; a mismatch would shift every later read onto the wrong data.
 */
package com.google.android.apps.pixel.vibrator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.VibrationEffect;

/**
 * AudioHapticEffectData Creator.
 */
public final class AudioHapticEffectDataCreator implements Parcelable.Creator {

    @Override
    public AudioHapticEffectData createFromParcel(Parcel source) {
        AudioHapticEffectData data;
        data = new AudioHapticEffectData();
        // The typed readParcelable rejects an object of another class, and a null written by
        // writeParcelable reads back as null.
        data.mAudioUri = source.readParcelable(
                Uri.class.getClassLoader(), Uri.class);
        data.mVibrationEffect = source.readParcelable(
                VibrationEffect.class.getClassLoader(), VibrationEffect.class);
        data.mPreambleVibrationEffect = source.readParcelable(
                VibrationEffect.class.getClassLoader(), VibrationEffect.class);
        data.mRawAudioHapticUri = source.readParcelable(
                Uri.class.getClassLoader(), Uri.class);
        // Returns null when writeToParcel wrote a null path.
        data.mRawAudioHapticPath = source.readString();
        data.mUseRawFormat = source.readBoolean();
        data.mApplyAeh = source.readBoolean();
        data.mRepeating = source.readInt();
        return data;
    }

    @Override
    public AudioHapticEffectData[] newArray(int size) {
        // Called by Parcel to size arrays of this type; every entry starts as null.
        return new AudioHapticEffectData[size];
    }
}
