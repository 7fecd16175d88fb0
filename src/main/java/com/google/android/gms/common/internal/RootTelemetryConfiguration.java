/*
 * Holds five int and boolean settings and writes them to a Parcel as SafeParcel fields numbered 1
 * to 5, in constructor order. The static CREATOR is the Parcelable factory used when the object is
 * read back.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RootTelemetryConfiguration extends AbstractSafeParcelable {

    public final int zza;
    public final boolean zzb;
    public final boolean zzc;
    public final int zzd;
    public final int zze;

    public RootTelemetryConfiguration(int i, boolean metricsEnabled, boolean tracingEnabled, int minimumLevel, int maximumLevel) {
        this.zza = i;
        this.zzb = metricsEnabled;
        this.zzc = tracingEnabled;
        this.zzd = minimumLevel;
        this.zze = maximumLevel;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int version;
        int metricsEnabled;
        int tracingEnabled;
        int minimumLevel;
        int maximumLevel;

        // The start value returned here is kept and passed to zzb once every field is written, so
        // all fields must be written between these two calls.
        int start = SafeParcelWriter.zza(dest, 20293);
        version = RootTelemetryConfiguration.this.zza;
        SafeParcelWriter.zzc(1, 4, dest);
        dest.writeInt(version);
        // Booleans are sent as ints, true as 1 and false as 0, with the same 4 that precedes each
        // int field.
        metricsEnabled = RootTelemetryConfiguration.this.zzb ? 1 : 0;
        SafeParcelWriter.zzc(2, 4, dest);
        dest.writeInt(metricsEnabled);
        tracingEnabled = RootTelemetryConfiguration.this.zzc ? 1 : 0;
        SafeParcelWriter.zzc(3, 4, dest);
        dest.writeInt(tracingEnabled);
        minimumLevel = RootTelemetryConfiguration.this.zzd;
        SafeParcelWriter.zzc(4, 4, dest);
        dest.writeInt(minimumLevel);
        maximumLevel = RootTelemetryConfiguration.this.zze;
        SafeParcelWriter.zzc(5, 4, dest);
        dest.writeInt(maximumLevel);
        SafeParcelWriter.zzb(dest, start);
    }

    public static final Parcelable.Creator CREATOR = new zzbv();
}
