/*
 * Holds a shared executor that posts work to the main thread's looper through a TracingHandler.
 */
package com.google.android.gms.tasks;

import android.os.Looper;

import com.google.android.gms.libs.punchclock.threads.TracingHandler;

import java.lang.invoke.VarHandle;

/**
 * Provides useful executors for working with the Tasks API.
 */
public abstract class TaskExecutors {
    public static final zzu MAIN_THREAD;

    static {
        zzu mainTheadExecutor = new zzu();
        mainTheadExecutor.zza = new TracingHandler(Looper.getMainLooper());
        // Publishes MAIN_THREAD only after its handler has been stored.
        VarHandle.storeStoreFence();
        MAIN_THREAD = mainTheadExecutor;
    }
}
