/*
 * Scope is a parcelable value identified only by its URI string: equality, hashing and the text
 * form all use the URI alone. The version number is carried along and written to the parcel next
 * to the URI.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import io.grpc.Metadata$Key$$ExternalSyntheticBUOutline0;

public final class Scope extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR;
    public final String zzb;
    public final int zza;

    public Scope(int version, String scopeUri) {
        // A null or empty URI never yields a Scope, because this branch ends by throwing.
        if (TextUtils.isEmpty(scopeUri)) {
            Metadata$Key$$ExternalSyntheticBUOutline0.m("scopeUri must not be null or empty");
            throw null;
        }
        this.zza = version;
        this.zzb = scopeUri;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Scope)) {
            return false;
        }
        // The version is ignored here, so two scopes with the same URI and different versions are
        // equal.
        return this.zzb.equals(((Scope) object).zzb);
    }

    @Override
    public final int hashCode() {
        // Hashing only the URI keeps the hash consistent with equals.
        return this.zzb.hashCode();
    }

    @Override
    public final String toString() {
        return this.zzb;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start records where the header begins, and zzb uses it to close the header after field 1
        // (the version) and field 2 (the URI).
        int start = SafeParcelWriter.zza(dest, 20293);
        SafeParcelWriter.zzc(1, 4, dest);
        dest.writeInt(this.zza);
        SafeParcelWriter.writeString(dest, 2, this.zzb);
        SafeParcelWriter.zzb(dest, start);
    }

    static {
        CREATOR = new zzl();
    }
}
