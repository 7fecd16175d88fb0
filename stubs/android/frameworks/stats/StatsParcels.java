package android.frameworks.stats;

import android.os.Parcel;

/**
 * Part of the stand-in for the stats HAL AIDL types: writes the size prefix that a stable AIDL
 * parcelable puts before its fields.
 */
final class StatsParcels {
    private StatsParcels() {
    }

    static void writeSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
