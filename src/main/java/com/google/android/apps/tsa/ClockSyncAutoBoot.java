/*
 * Answers the boot-completed broadcast by registering a periodic JobScheduler job that runs
 * ClockSyncWorker, then logs whether the scheduler accepted it.
 */
package com.google.android.apps.tsa;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ClockSyncAutoBoot extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both getClass calls only force a NullPointerException on a null context or intent.
        context.getClass();
        intent.getClass();

        // Any other action is ignored. The job is not persisted, so it has to be scheduled again
        // here after every boot.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            Log.e("TSAClockSyncAutoBoot", "Scheduling work: TimeStamp Authority Sync");

            Object systemService = context.getSystemService("jobscheduler");
            JobScheduler jobScheduler = (JobScheduler) systemService;
            ComponentName componentName = new ComponentName(context, ClockSyncWorker.class);
            // Runs every 10800000 ms (3 hours) on any connected network; a failed run retries with
            // exponential backoff starting at 900000 ms (15 minutes).
            JobInfo jobInfo = (new JobInfo.Builder(1, componentName))
                    .setPeriodic(10800000L)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setBackoffCriteria(900000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                    .build();

            // Job id 1 replaces any job already scheduled under that id.
            if (jobScheduler.schedule(jobInfo) == JobScheduler.RESULT_SUCCESS) {
                Log.e("TSAClockSyncAutoBoot", "TSA Job Scheduling succeeded");
            } else {
                Log.e("TSAClockSyncAutoBoot", "TSA Job Scheduling failed");
            }
        }
    }
}
