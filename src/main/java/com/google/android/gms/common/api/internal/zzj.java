/*
 * Completes a task from the connection's state. run calls zze, which removes the connection's
 * null-key entry. When no entry existed, zze completes the task with false. Every failure is
 * reported to the task, and a dead connection is also rethrown after it has been reported.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzw;
import com.google.protobuf.FieldSet$$ExternalSyntheticBUOutline0;

public final class zzj extends zzc {
    public TaskCompletionSource zza;

    public zzj(int i) {
        super(i);
    }

    @Override
    public final void reportFailure(Exception exc) {
        this.zza.trySetException(exc);
    }

    @Override
    public final void reportFailure(Status status) {
        this.zza.trySetException(new ApiException(status));
    }

    @Override
    public final void run(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) throws DeadObjectException {
        try {
            // Lets the compiler accept the checked catch clauses below.
            if (false) {
                throw (DeadObjectException) null;
            }
            zze(googleApiManager$ClientConnection);
        } catch (DeadObjectException e) {
            // Unlike zzi, the task is failed before the dead-connection exception is rethrown.
            reportFailure(ApiCallRunner.zzf(e));
            throw e;
        } catch (RemoteException e2) {
            reportFailure(ApiCallRunner.zzf(e2));
        } catch (RuntimeException e3) {
            reportFailure(e3);
        }
    }

    public final void zze(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) {
        // remove both tests for the entry and clears it; a missing entry completes the task with
        // false.
        if (googleApiManager$ClientConnection.zzg.remove(null) == null) {
            TaskCompletionSource taskCompletionSource = this.zza;
            Boolean result = Boolean.FALSE;
            zzw task = taskCompletionSource.zza;
            // Completes the task only once; later results are ignored.
            synchronized (task.zza) {
                if (task.zzc) {
                    return;
                }
                task.zzc = true;
                task.zze = result;
            }
            // The listener queue is flushed after the task's lock is released, so queued listeners
            // are dispatched without holding it.
            task.zzb.zzb(task);
        } else {
            FieldSet$$ExternalSyntheticBUOutline0.m();
        }
    }
}
