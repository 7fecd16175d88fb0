package com.google.android.systemui.power.batteryhealth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for SystemUI's battery health parcelable that HealthService returns; carries the four
 * values the boost data service reads, written as four ints in field order.
 */
public final class HealthData implements Parcelable {
    public int healthIndex;
    public int performanceIndex;
    public int capacityIndex;
    public int healthStatus;

    public static final Parcelable.Creator<HealthData> CREATOR = new Parcelable.Creator<HealthData>() {
        @Override
        public HealthData createFromParcel(Parcel in) {
            HealthData data = new HealthData();
            data.healthIndex = in.readInt();
            data.performanceIndex = in.readInt();
            data.capacityIndex = in.readInt();
            data.healthStatus = in.readInt();
            return data;
        }

        @Override
        public HealthData[] newArray(int size) {
            return new HealthData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(healthIndex);
        out.writeInt(performanceIndex);
        out.writeInt(capacityIndex);
        out.writeInt(healthStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
