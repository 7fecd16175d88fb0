package com.google.android.wearable.pixel.pdms.persistence.binding;

import java.time.Duration;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import com.google.android.pixelsystemservice.AppStart;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdmsBinderTest {
  private static long pdmsBinderConnections(List<ServiceConnection> connections) {
    return connections.stream().filter(c -> c.getClass().getEnclosingClass() == PdmsBinder.class).count();
  }

  @Test
  public void theAppsBinder_keepsPdmsPersistenceServiceBound_untilDestroyed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Stand-in for PDMS's persistence service (another app).
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName("com.google.android.wearable.pixel.pdms",
            "com.google.android.wearable.pixel.pdms.persistence.PersistenceService"),
        new Binder());
    PdmsBinder binder =
        (PdmsBinder) AppStart.await().mPixelServicesManager.runningServices.get(PdmsBinder.class);

    AppStart.turnMainLooperUntil(
        () -> pdmsBinderConnections(shadowOf(app).getBoundServiceConnections()) != 0,
        Duration.ofSeconds(10));
    assertEquals(1, pdmsBinderConnections(shadowOf(app).getBoundServiceConnections()));

    binder.onDestroy();
    assertEquals(1, pdmsBinderConnections(shadowOf(app).getUnboundServiceConnections()));
  }
}
