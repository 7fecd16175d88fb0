/*
 * Parcelable value that holds a session name. Equality, hash code and string form depend only on
 * that name, which is the sole field written to the parcel and read back by the Creator.
 */
package com.google.android.apps.pixel.vibrator;

import android.os.Parcel;
import android.os.Parcelable;

public final class RealTimeHapticsSessionConfig implements Parcelable {
    /**
     * The Creator rejects null and blank names when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new RealTimeHapticsSessionConfig$Creator();
    /**
     * Public and mutable; equals and hashCode dereference it, so a null name makes them throw
     * NullPointerException.
     */
    public String name;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 reports that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        out.writeString(this.name);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RealTimeHapticsSessionConfig) && this.name.equals(((RealTimeHapticsSessionConfig) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return "RealTimeHapticsSessionConfig(name=" + this.name + ")";
    }
}
