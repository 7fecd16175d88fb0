/*
 * Holds four values describing a docked accessory and passes them between processes through
 * Android's Parcel mechanism, with equality based on all four fields. writeToParcel emits the
 * three strings and then the integer, so whatever reads through CREATOR must consume them in that
 * same sequence.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information about the docked accessory.
 *
 * @property manufacturer Name of the manufacturer of the accessory.
 * @property model Model string of the docked accessory
 * @property serial Serial number of the docked accessory.
 * @property accessoryType Accessory type.
 */
public final class DockInfo implements Parcelable {
    public static final DockInfo$CREATOR CREATOR = new DockInfo$CREATOR();
    public final int accessoryType;
    public final String manufacturer;
    public final String model;
    public final String serial;

    public DockInfo(String manufacturer, String model, String serial, int accessoryType) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.serial = serial;
        this.accessoryType = accessoryType;
    }

    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if ((other instanceof DockInfo) && this.manufacturer.equals(((DockInfo) other).manufacturer) && this.model.equals(((DockInfo) other).model) && this.serial.equals(((DockInfo) other).serial) && this.accessoryType == ((DockInfo) other).accessoryType) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Expands to ((manufacturer*31 + model)*31 + serial)*31 + accessoryType over the same fields
     * equals compares, so equal objects get equal hashes; two instances differing only by
     * accessoryType 3 versus 4 hash one apart, and the int arithmetic wraps on overflow.
     */
    public final int hashCode() {
        return Integer.hashCode(this.accessoryType) + (this.serial.hashCode() + (this.model.hashCode() + (this.manufacturer.hashCode() * 31)) * 31) * 31;
    }

    public final String toString() {
        return "DockInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ", serial=" + this.serial + ", accessoryType=" + this.accessoryType + ')';
    }

    /**
     * parcel.getClass() throws NullPointerException at once on a null parcel; the write order
     * below is the parcel layout a reader depends on.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(this.manufacturer);
        parcel.writeString(this.model);
        parcel.writeString(this.serial);
        parcel.writeInt(this.accessoryType);
    }
}
