/*
 * Rebuilds a RealTimeHapticsSessionConfig from the single string written by its writeToParcel,
 * rejecting null or blank names.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.text.StringsKt;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class RealTimeHapticsSessionConfig$Creator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the one string field in the same position writeToParcel writes it.
        String readString = parcel.readString();
        // A null name throws NullPointerException here.
        Objects.requireNonNull(readString);
        RealTimeHapticsSessionConfig realTimeHapticsSessionConfig = new RealTimeHapticsSessionConfig();
        realTimeHapticsSessionConfig.name = readString;
        // isBlank rejects empty or whitespace-only names: "  " is rejected, while " a " is
        // accepted.
        if (!StringsKt.isBlank(readString)) {
            return realTimeHapticsSessionConfig;
        }
        // A blank name goes to m$1 with this message; null is returned if that call returns.
        Buffer$$ExternalSyntheticBUOutline0.m$1("Name must not be blank");
        return null;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Array for Parcel's typed-array reads; its elements start as null.
        return new RealTimeHapticsSessionConfig[i];
    }
}
