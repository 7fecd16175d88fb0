/*
 * Carries an audio-haptic effect across Binder as a Parcelable. writeToParcel writes the audio
 * URI, the main and preamble vibration effects, the raw audio-haptic URI and path, two flags and a
 * repeat count in a fixed order, and AudioHapticEffectDataCreator reads them back in that same
 * order.
 */
package com.google.android.apps.pixel.vibrator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.VibrationEffect;

public final class AudioHapticEffectData implements Parcelable {

    public static final Parcelable.Creator<AudioHapticEffectData> CREATOR =
            new AudioHapticEffectDataCreator();

    public Uri mAudioUri;

    public VibrationEffect mVibrationEffect;

    public VibrationEffect mPreambleVibrationEffect;

    public Uri mRawAudioHapticUri;

    public String mRawAudioHapticPath;

    public boolean mUseRawFormat;

    public boolean mApplyAeh;

    public int mRepeating;

    public AudioHapticEffectData() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads are positional, so any change to the order or types here must be matched in
        // AudioHapticEffectDataCreator.createFromParcel.
        dest.writeParcelable(mAudioUri, flags);
        dest.writeParcelable(mVibrationEffect, flags);
        dest.writeParcelable(mPreambleVibrationEffect, flags);
        dest.writeParcelable(mRawAudioHapticUri, flags);
        dest.writeString(mRawAudioHapticPath);
        dest.writeBoolean(mUseRawFormat);
        dest.writeBoolean(mApplyAeh);
        dest.writeInt(mRepeating);
    }
}
