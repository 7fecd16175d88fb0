/*
 * Runs one clock sync off the main thread for ClockSyncWorker, then tells JobScheduler the job is
 * done and asks for a backoff retry when the sync did not succeed.
 */
package com.google.android.apps.tsa;

import android.app.job.JobParameters;
import android.util.Log;

import vendor.google.plat_security.ISecureTimestamp;

public final class ClockSyncWorker$onStartJob$1 implements Runnable {
    public JobParameters params;
    public ClockSyncWorker jobService;

    @Override
    public final void run() {
        // Touches the proxy class so the native service lookup has run.
        ISecureTimestamp secureTimestamp = TimeStampAuthorityProxy.mSecureTimestamp;
        TimeStampAuthorityProxy$ClockSyncStatus syncStatus = TimeStampAuthorityProxy$Companion.syncClock();
        if (syncStatus != TimeStampAuthorityProxy$ClockSyncStatus.SUCCESS) {
            Log.e("TSAClockSyncWorker", "Clock sync failed");
            // Passing true asks JobScheduler to retry using the backoff set when the job was
            // scheduled.
            jobService.jobFinished(params, true);
        } else {
            Log.d("TSAClockSyncWorker", "Clock sync succeeded");
            jobService.jobFinished(params, false);
        }
    }
}
