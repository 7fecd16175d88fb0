/*
 * Drains a queue of zzj entries for a finished task, posting a zzi runnable onto each entry's
 * executor outside both locks. The zzc flag, guarded by zza, lets only one thread drain at a time.
 */
package com.google.android.gms.tasks;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class zzr {
    public boolean zzc;
    public Queue zzb;
    public Object zza;

    public final void zzb(zzw task) {
        Object lock = this.zza;
        synchronized (lock) {
            // No queue means nothing was registered, and a set flag means another thread is
            // already draining.
            if (this.zzb == null || this.zzc) {
                return;
            }
            this.zzc = true;
        }
        while (true) {
            zzj entry;
            synchronized (lock) {
                entry = (zzj) ((ArrayDeque) this.zzb).poll();
                if (entry == null) {
                    this.zzc = false;
                    return;
                }
            }
            Object entryLock = entry.zzb;
            synchronized (entryLock) {
                // Entries whose holder was cleared are skipped without dispatch.
                if (entry.zzc == null) {
                    continue;
                }
            }
            Executor executor = entry.zza;
            zzi dispatch = new zzi();
            dispatch.zza = task;
            dispatch.zzb = entry;
            // Publish the runnable's fields before it is executed.
            VarHandle.storeStoreFence();
            executor.execute(dispatch);
        }
    }
}
