package com.google.android.wearable.pixel.pdms.clearcutlogger.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.pixelsystemservice.AppStart;
import com.google.android.pixelsystemservice.PersistentApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearcutListenerServiceTest {
  @Test
  public void start_staysIdle_whileTheFlagDisablesIt() throws Exception {
    // The app's own services bind and register first; this start adds nothing to them.
    PersistentApplication app = AppStart.await();
    int connections = shadowOf(app).getBoundServiceConnections().size();
    int receivers = shadowOf(app).getRegisteredReceivers().size();
    ClearcutListenerService running =
        (ClearcutListenerService) app.mPixelServicesManager.runningServices.get(ClearcutListenerService.class);

    // A restart's fresh instance, from the component's self provider.
    running.newInstance().start();

    assertEquals(connections, shadowOf(app).getBoundServiceConnections().size());
    assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
  }
}
