/*
 * Queue entry pairing an executor, a lock object, and a clearable zzab holder.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.zzab;

import java.util.concurrent.Executor;

public final class zzj {
    public Executor zza;
    public Object zzb;
    public zzab zzc;
}
