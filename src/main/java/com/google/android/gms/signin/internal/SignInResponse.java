/*
 * An immutable parcelable reply from the sign-in service, carrying an int version, a
 * ConnectionResult and a ResolveAccountResponse, all fixed in the constructor.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Response of the sign-in API.
 */
public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new zzi();
    public final int zza;
    public final ConnectionResult zzb;
    public final ResolveAccountResponse zzc;

    public SignInResponse(int sessionVersion, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.zza = sessionVersion;
        this.zzb = connectionResult;
        this.zzc = resolveAccountResponse;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out as ids 1, 2 and 3 between the zza call and the zzb call that receives
        // zza's returned position. The int is preceded by zzc with id 1 and size 4, and the two
        // parcelables are written with the caller's flags.
        int start = SafeParcelWriter.zza(out, 20293);
        SafeParcelWriter.zzc(1, 4, out);
        out.writeInt(zza);
        SafeParcelWriter.writeParcelable(out, 2, zzb, flags);
        SafeParcelWriter.writeParcelable(out, 3, zzc, flags);
        SafeParcelWriter.zzb(out, start);
    }
}
