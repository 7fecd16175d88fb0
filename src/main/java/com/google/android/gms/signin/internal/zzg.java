/*
 * Safe-parcelable value holding a version number and a zzbs payload, written to a parcel as a
 * two-field object.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zzbs;

public final class zzg extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new zzh();
    public final int zza;
    public final zzbs zzb;

    public zzg(int version, zzbs response) {
        this.zza = version;
        this.zzb = response;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position from zza is passed to zzb at the end, bracketing both fields. zzc is
        // given field id 1 and size 4, matching the four-byte int written next.
        int start = SafeParcelWriter.zza(parcel, 20293);
        int version = this.zza;
        SafeParcelWriter.zzc(1, 4, parcel);
        parcel.writeInt(version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.zzb, i);
        SafeParcelWriter.zzb(parcel, start);
    }
}
