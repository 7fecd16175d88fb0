package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

/**
 * Holds a call builder, the features it requires and zzi's zzc flag.
 */
public final class zzda {
    public TaskApiCall$Builder zza;
    public Feature[] zza$1;
    public boolean zzb;
}
