package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Pairs a task completion source with the in-progress registry holding it.
 */
public final class zzab {
    public TaskCompletionSource zza;
    public ConnectionlessInProgressCalls zzb;
}
