package com.google.android.pixelsystemservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application from the manifest starts every service it registers, and dumps them. */
@RunWith(RobolectricTestRunner.class)
public class PersistentApplicationTest {
  @Test
  public void everyRegisteredServiceRunsAndIsDumped() throws Exception {
    // The host's stand-ins are in place before the services start on the main looper.
    StandIns.register(RuntimeEnvironment.getApplication());
    PersistentApplication app = AppStart.await();

    PixelServicesManager manager = app.mPixelServicesManager;
    assertEquals(manager.registeredServices.keySet(), manager.runningServices.keySet());
    StringWriter out = new StringWriter();
    Robolectric.buildService(DumpHelper.class).create().get()
        .dump(FileDescriptor.out, new PrintWriter(out, true), new String[0]);
    for (Class<?> service : manager.registeredServices.keySet()) {
      assertTrue(service.getName(), out.toString().contains("Dumping [" + service.getName() + "]:"));
    }
  }
}
