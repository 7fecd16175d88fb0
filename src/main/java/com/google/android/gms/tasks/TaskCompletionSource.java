package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.invoke.VarHandle;

/**
 * Holds the state of a task, which can be completed with a result or an exception.
 */
public final class TaskCompletionSource {

    public final zzw zza;

    public TaskCompletionSource() {
        zzw taskState = new zzw();
        taskState.zza = new Object();
        zzr completionDispatcher = new zzr();
        completionDispatcher.zza = new Object();
        // The fences make the lock objects and dispatcher visible before taskState is published,
        // so no thread sees zza or zzb unset.
        VarHandle.storeStoreFence();
        taskState.zzb = completionDispatcher;
        VarHandle.storeStoreFence();
        zza = taskState;
    }

    /**
     * Sets the result for the Task this completion source holds, and marks it as complete.
     *
     * @param result The result of the Task.
     */
    public final void setResult(Object result) {
        zzw taskState = zza;
        synchronized (taskState.zza) {
            // zzh runs under the lock before the state is marked complete.
            taskState.zzh();
            taskState.zzc = true;
            taskState.zze = result;
        }
        // Listeners are dispatched after the lock is released, so callbacks never run while
        // holding zza.
        taskState.zzb.zzb(taskState);
    }

    /**
     * Sets an exception for the Task and marks it as complete. Does nothing if the task is already complete.
     * 
     * @param exception The exception to set.
     */
    public final void trySetException(Exception exception) {
        zzw taskState = zza;
        // A null exception fails here, before the lock is taken or any state changes.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (taskState.zza) {
            // A task that is already complete is left untouched, and no second dispatch happens.
            if (!taskState.zzc) {
                taskState.zzc = true;
                taskState.zzf = exception;
            } else return;
        }
        taskState.zzb.zzb(taskState);
    }
}
