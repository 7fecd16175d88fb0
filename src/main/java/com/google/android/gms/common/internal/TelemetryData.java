/*
 * Carries a version number and a list, and writes them to a Parcel: the version as int field 1 and
 * the list as typed-list field 2, between the same opening and closing calls.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class TelemetryData extends AbstractSafeParcelable {

    public final int zza;
    public List zzb;

    public TelemetryData(int version, List methodInvocations) {
        this.zza = version;
        this.zzb = methodInvocations;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.zza(dest, 20293);
        int version = TelemetryData.this.zza;
        SafeParcelWriter.zzc(1, 4, dest);
        dest.writeInt(version);
        // zzb is not final, so the list written is whichever one it refers to when this runs.
        SafeParcelWriter.writeTypedList(dest, 2, TelemetryData.this.zzb);
        SafeParcelWriter.zzb(dest, start);
    }

    public static final Parcelable.Creator CREATOR = new zzcb();
}
