package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearcutListenerServiceTest {
  @Test
  public void theAppsService_staysIdle_whileTheFlagDisablesIt() throws Exception {
    PersistentApplication app = AppStart.await();
    ClearcutListenerService service =
        (ClearcutListenerService) app.mPixelServicesManager.runningServices.get(ClearcutListenerService.class);

    // A fresh instance from the component's self provider registers and binds nothing on start.
    ClearcutListenerService restarted = (ClearcutListenerService) service.newInstance();
    restarted.start();

    Application context = app;
    assertTrue(shadowOf(context).getBoundServiceConnections().stream()
        .noneMatch(c -> c.getClass().getName().contains("clearcutlogger")));
    assertTrue(shadowOf(context).getRegisteredReceivers().stream()
        .noneMatch(r -> r.getBroadcastReceiver().getClass().getName().contains("clearcutlogger")));
  }
}
