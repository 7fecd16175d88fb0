/*
 * Runnable posted to an entry's executor that, under the entry's lock, removes the holder's zza
 * key from its owner's collection, unless the holder was cleared.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.zzab;

public final class zzi implements Runnable {
    public zzj zzb;
    public zzw zza;

    @Override
    public final void run() {
        zzj entry = this.zzb;
        synchronized (entry.zzb) {
            zzab holder = entry.zzc;
            if (holder != null) {
                holder.zzb.zzb.remove(holder.zza);
            }
        }
    }
}
