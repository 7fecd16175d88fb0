package com.google.android.apps.tsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowServiceManager;
import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.plat_security.SecureTimestampHal;

/** The boot broadcast schedules the periodic clock sync; the job syncs and asks for a retry when no server answers. */
@RunWith(RobolectricTestRunner.class)
public class ClockSyncTest {
  @Test
  public void bootSchedulesThePeriodicClockSync() {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();

    JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
    assertEquals(ClockSyncWorker.class.getName(), job.getService().getClassName());
    assertEquals(10800000L, job.getIntervalMillis());
    assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
  }

  @Test
  public void jobWithoutServerAsksForRetry() throws Exception {
    ShadowServiceManager.addBinderService(SecureTimestampHal.NAME, ISecureTimestamp.class, new SecureTimestampHal().remote());
    ClockSyncWorker worker = Robolectric.buildService(ClockSyncWorker.class).create().get();
    ShadowJobService shadow = shadowOf(worker);

    assertTrue(worker.onStartJob(new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null)));
    for (int i = 0; i < 500 && !shadow.getIsJobFinished(); i++) {
      Thread.sleep(20);
    }
    assertTrue(shadow.getIsJobFinished());
    assertTrue(shadow.getIsRescheduleNeeded());
  }
}
