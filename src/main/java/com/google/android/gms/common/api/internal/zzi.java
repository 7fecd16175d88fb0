/*
 * Runs a task-based API call against a connected client and reports its outcome through a
 * TaskCompletionSource. run hands the client and the source to the builder's callback. Remote
 * failures become a Status and fail the task, runtime failures fail it directly, and
 * dead-connection errors are rethrown. trackAsInProgressCall records the source in a registry and
 * attaches a main-thread listener. If the task has already completed, it also flushes that
 * listener at once. The feature and flag checks come from the stored zzda.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzr;
import com.google.android.gms.tasks.zzu;
import com.google.android.gms.tasks.zzw;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Queue;

public final class zzi extends zzc {
    public zzda zza;
    public TaskCompletionSource zzb;
    public ApiExceptionMapper zzc;

    public zzi(int i) {
        super(i);
    }

    @Override
    public final void reportFailure(Exception exc) {
        this.zzb.trySetException(exc);
    }

    @Override
    public final void reportFailure(Status status) {
        TaskCompletionSource taskCompletionSource = this.zzb;
        // A status with zzc set becomes a ResolvableApiException, otherwise an ApiException;
        // trySetException leaves a task that has already completed unchanged.
        taskCompletionSource.trySetException(status.zzc != null ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public final void run(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) throws DeadObjectException {
        try {
            // Lets the compiler accept the checked catch clauses below.
            if (false) {
                throw (DeadObjectException) null;
            }
            zzda request = this.zza;
            com.google.android.gms.common.api.Api.Client client = googleApiManager$ClientConnection.zzc;
            TaskCompletionSource taskCompletionSource = this.zzb;
            // The builder's callback receives the client and the completion source; run itself
            // never completes the task on success.
            request.zza.zza.accept(client, taskCompletionSource);
        } catch (DeadObjectException e) {
            // A dead connection is rethrown without failing the task, so the task stays pending;
            // zzj instead reports the failure first.
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures are turned into a Status by zzf and then fail the task.
            reportFailure(ApiCallRunner.zzf(e2));
        } catch (RuntimeException e3) {
            reportFailure(e3);
        }
    }

    @Override
    public final void trackAsInProgressCall(ConnectionlessInProgressCalls connectionlessInProgressCalls, boolean z) {
        TaskCompletionSource taskCompletionSource = this.zzb;
        Boolean valueOf = Boolean.valueOf(z);
        // Stores the source with flag z, marking the call as in progress in the registry.
        connectionlessInProgressCalls.zzb.put(taskCompletionSource, valueOf);
        zzw task = taskCompletionSource.zza;
        zzab inProgressCallHolder = new zzab();
        inProgressCallHolder.zza = taskCompletionSource;
        inProgressCallHolder.zzb = connectionlessInProgressCalls;
        // Publishes the holder's fields before the listener that references it is built.
        VarHandle.storeStoreFence();
        zzu executor = TaskExecutors.MAIN_THREAD;
        com.google.android.gms.tasks.zzj taskCallbackListener = new com.google.android.gms.tasks.zzj();
        taskCallbackListener.zzb = new Object();
        taskCallbackListener.zza = executor;
        taskCallbackListener.zzc = inProgressCallHolder;
        VarHandle.storeStoreFence();
        zzr taskCompletionQueue = task.zzb;
        // The listener is added under the queue's lock, and the queue is created on first use.
        synchronized (taskCompletionQueue.zza) {
            Queue queue = taskCompletionQueue.zzb;
            if (queue == null) {
                queue = new ArrayDeque<>();
                taskCompletionQueue.zzb = queue;
            }
            queue.add(taskCallbackListener);
        }
        // If the task finished before the listener was queued, the queue is flushed now so the
        // listener still runs; otherwise it runs when the task completes, as zzj's completion path
        // shows.
        Object obj = task.zza;
        synchronized (obj) {
            if (!task.zzc) {
                return;
            }
        }
        task.zzb.zzb(task);
    }

    @Override
    public final int zza(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) {
        // Always 0, skipping the base class's connection check.
        return 0;
    }

    @Override
    public final boolean zzc(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) {
        // The result comes from the stored request, not from the connection.
        return this.zza.zzb;
    }

    @Override
    public final Feature[] zzd(GoogleApiManager$ClientConnection googleApiManager$ClientConnection) {
        return this.zza.zza$1;
    }
}
