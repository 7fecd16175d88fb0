/*
 * Wraps one mutable int that alone decides equality and hashing, and writes it to a Parcel as
 * SafeParcel field 1.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ThrottlingLimits extends AbstractSafeParcelable {

    public int zza;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThrottlingLimits)) {
            return false;
        }
        ThrottlingLimits throttlingLimits = (ThrottlingLimits) obj;
        // The other object's zza is autoboxed, so this compares the two ints by value.
        return Integer.valueOf(this.zza).equals(throttlingLimits.zza);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives equal zza values equal hashes. Changing zza after the
        // object is placed in a hash-based collection changes its hash.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.zza)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.zza(dest, 20293);
        int count = ThrottlingLimits.this.zza;
        SafeParcelWriter.zzc(1, 4, dest);
        dest.writeInt(count);
        SafeParcelWriter.zzb(dest, start);
    }

    public static final Parcelable.Creator CREATOR = new zze();
}
