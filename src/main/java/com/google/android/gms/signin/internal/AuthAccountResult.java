/*
 * A parcelable sign-in result that holds two ints and an Intent. getStatus derives success or
 * cancellation from zzb, and writeToParcel emits the three fields under ids 1, 2 and 3.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthAccountResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator CREATOR = new zza();
    public int zza;
    public int zzb;
    public Intent zzc;

    @Override
    public final Status getStatus() {
        // Only zzb equal to 0 counts as success; any other value, for example 1 or -1, reports
        // RESULT_CANCELED.
        return zzb == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.zza(out, 20293);
        SafeParcelWriter.zzc(1, 4, out);
        out.writeInt(zza);
        SafeParcelWriter.zzc(2, 4, out);
        out.writeInt(zzb);
        SafeParcelWriter.writeParcelable(out, 3, zzc, flags);
        SafeParcelWriter.zzb(out, start);
    }
}
