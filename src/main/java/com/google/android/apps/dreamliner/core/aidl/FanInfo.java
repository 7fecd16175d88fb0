/*
 * Immutable parcelable snapshot of a fan's mode, three RPM values and two byte-sized fields, sent
 * over the dock AIDL interface. writeToParcel and FanInfo$CREATOR must agree on field order for a
 * round trip to rebuild an equal value. equals and hashCode both cover all six fields.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public final class FanInfo implements Parcelable {
    public final byte count;
    public final FanMode fanMode;
    public final int currentRpm;
    public final int minimumRpm;
    public final int maximumRpm;
    public final byte type;

    /**
     * Android's Parcelable contract requires this static CREATOR field, which the framework looks
     * up when unparceling.
     */
    public static final FanInfo$CREATOR CREATOR = new FanInfo$CREATOR();

    public FanInfo(FanMode fanMode, int currentRpm, int minimumRpm, int maximumRpm, byte type, byte count) {
        this.fanMode = fanMode;
        this.currentRpm = currentRpm;
        this.minimumRpm = minimumRpm;
        this.maximumRpm = maximumRpm;
        this.type = type;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcelled contents hold no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FanInfo)) {
            return false;
        }
        FanInfo fanInfo = (FanInfo) other;
        // fanMode is compared by reference, so two values are equal only when they hold the same
        // FanMode object.
        return this.fanMode == fanInfo.fanMode && this.currentRpm == fanInfo.currentRpm && this.minimumRpm == fanInfo.minimumRpm && this.maximumRpm == fanInfo.maximumRpm && this.type == fanInfo.type && this.count == fanInfo.count;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields with the usual multiply-by-31 scheme, so values equal under equals
        // hash alike. A null fanMode makes this throw NullPointerException.
        return (((((((((this.fanMode.hashCode() * 31) + Integer.hashCode(this.currentRpm)) * 31) + Integer.hashCode(this.minimumRpm)) * 31) + Integer.hashCode(this.maximumRpm)) * 31) + Byte.hashCode(this.type)) * 31) + Byte.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "FanInfo(fanMode=" + this.fanMode + ", currentRpm=" + this.currentRpm + ", minimumRpm=" + this.minimumRpm + ", maximumRpm=" + this.maximumRpm + ", type=" + ((int) this.type) + ", count=" + ((int) this.count) + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flagsToWrite) {
        // getClass on the parcel throws NullPointerException for a null parcel before anything is
        // written.
        parcel.getClass();
        // fanMode writes itself first, matching the read order in
        // FanInfo$CREATOR.createFromParcel_2.
        this.fanMode.writeToParcel(parcel, flagsToWrite);
        parcel.writeInt(this.currentRpm);
        parcel.writeInt(this.minimumRpm);
        parcel.writeInt(this.maximumRpm);
        parcel.writeByte(this.type);
        parcel.writeByte(this.count);
    }
}
