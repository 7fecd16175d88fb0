/*
 * JobService behind the periodic sync job. onStartJob hands the work to
 * ClockSyncWorker$onStartJob$1 on a new single-thread executor and returns at once, and that task
 * calls jobFinished later.
 */
package com.google.android.apps.tsa;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClockSyncWorker extends JobService {
    @Override
    public final void onNetworkChanged(JobParameters params) {
        params.getClass();
        Log.d("TSAClockSyncWorker", "Network changed for TSA syncjob");
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        params.getClass();
        Log.d("TSAClockSyncWorker", "Executing TSA period job!");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ClockSyncWorker$onStartJob$1 syncClockTask = new ClockSyncWorker$onStartJob$1();
        syncClockTask.jobService = this;
        syncClockTask.params = params;
        // Orders the two field stores before the task is handed to another thread.
        VarHandle.storeStoreFence();
        executor.execute(syncClockTask);
        executor.shutdown();

        // Returning true tells JobScheduler the work continues asynchronously until jobFinished is
        // called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        params.getClass();
        return true;
    }
}
