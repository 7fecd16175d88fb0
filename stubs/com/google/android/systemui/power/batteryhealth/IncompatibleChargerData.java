package com.google.android.systemui.power.batteryhealth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for SystemUI's parcelable that tells whether the plugged charger is incompatible,
 * written as one boolean.
 */
public final class IncompatibleChargerData implements Parcelable {
    public boolean isIncompatibleCharger;

    public static final Parcelable.Creator<IncompatibleChargerData> CREATOR = new Parcelable.Creator<IncompatibleChargerData>() {
        @Override
        public IncompatibleChargerData createFromParcel(Parcel in) {
            IncompatibleChargerData data = new IncompatibleChargerData();
            data.isIncompatibleCharger = in.readBoolean();
            return data;
        }

        @Override
        public IncompatibleChargerData[] newArray(int size) {
            return new IncompatibleChargerData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBoolean(isIncompatibleCharger);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
