/*
 * Rebuilds FanInfo values from a Parcel for binder transport. The fan mode is read first through
 * FanMode's creator, then three ints and two bytes. The Parcelable.Creator methods delegate to the
 * static reader.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public final class FanInfo$CREATOR implements Parcelable.Creator {
    public static FanInfo createFromParcel_2(Parcel parcel) {
        parcel.getClass();
        FanMode.CREATOR.getClass();
        FanMode fanMode = FanMode$CREATOR.createFromParcel_2(parcel);
        // Reads must follow the order FanInfo.writeToParcel writes, since a mismatch shifts every
        // later field.
        int currentRpm = parcel.readInt();
        int minimumRpm = parcel.readInt();
        int maximumRpm = parcel.readInt();
        byte type = parcel.readByte();
        byte count = parcel.readByte();
        return new FanInfo(fanMode, currentRpm, minimumRpm, maximumRpm, type, count);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createFromParcel_2(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FanInfo[size];
    }
}
