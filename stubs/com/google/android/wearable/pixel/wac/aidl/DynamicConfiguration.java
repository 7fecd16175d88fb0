// Stand-in for the WAC HAL's AIDL parcelable com.google.android.wearable.pixel.wac.aidl
// .DynamicConfiguration (not in the tree): a package name and its flags, written in the layout
// AIDL gives a parcelable (its size, then the fields in order).
package com.google.android.wearable.pixel.wac.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

public final class DynamicConfiguration implements Parcelable {
    public String packageName;
    public PersistableBundle flags;

    public static final Creator<DynamicConfiguration> CREATOR = new Creator<DynamicConfiguration>() {
        @Override
        public DynamicConfiguration createFromParcel(Parcel in) {
            DynamicConfiguration value = new DynamicConfiguration();
            int start = in.dataPosition();
            int size = in.readInt();
            value.packageName = in.readString();
            value.flags = in.readTypedObject(PersistableBundle.CREATOR);
            in.setDataPosition(start + size);
            return value;
        }

        @Override
        public DynamicConfiguration[] newArray(int size) {
            return new DynamicConfiguration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = out.dataPosition();
        out.writeInt(0);
        out.writeString(packageName);
        out.writeTypedObject(this.flags, flags);
        int end = out.dataPosition();
        out.setDataPosition(start);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
