package com.google.android.pixelsystemservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;

/** Waits for the start that the manifest's application runs on its background executor. */
public final class AppStart {
  private AppStart() {}

  /** Turns the main looper until every registered service has started, for at most a minute. */
  public static PersistentApplication await() throws InterruptedException {
    PersistentApplication app = (PersistentApplication) RuntimeEnvironment.getApplication();
    long deadline = System.currentTimeMillis() + 60_000L;
    while (!(app.isStarted() && app.mPixelServicesManager.isServiceStarted())
        && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return app;
  }
}
