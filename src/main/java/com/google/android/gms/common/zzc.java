/*
 * Rebuilds a Feature from a parcel written as a run of tagged fields. The object header gives the
 * end position, and the loop reads one field header at a time and dispatches on its id. After the
 * loop the parcel is checked against that end, and the four collected values become the Feature.
 * newArray gives the Parcelable machinery typed arrays.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzc implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        // Defaults used when a field is absent; a parcel without field 3, for example, yields a
        // Feature whose long is -1.
        long j = -1;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits as the field id, while the full header still goes to
            // each reader.
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Unrecognized ids are skipped, so a parcel carrying extra fields still
                        // parses.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        z = SafeParcelReader.readBoolean(parcel, readInt);
                    }
                } else {
                    SafeParcelReader.zzb(readInt, 8, parcel);
                    j = parcel.readLong();
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(str, i, j, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
