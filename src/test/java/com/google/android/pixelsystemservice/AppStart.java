package com.google.android.pixelsystemservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Waits for the start that the manifest's application runs on its background executor. */
public final class AppStart {
  private AppStart() {}

  /** Turns the main looper until every registered service has started, for at most a minute. */
  public static PersistentApplication await() throws InterruptedException {
    PersistentApplication app = (PersistentApplication) RuntimeEnvironment.getApplication();
    turnMainLooperUntil(
        () -> app.isStarted() && app.mPixelServicesManager.isServiceStarted(), Duration.ofMinutes(1));
    shadowOf(Looper.getMainLooper()).idle();
    return app;
  }

  /**
   * Turns the main looper until {@code done} holds or {@code timeout} (real time) has passed,
   * giving the app's background threads real time between turns.
   */
  public static void turnMainLooperUntil(BooleanSupplier done, Duration timeout)
      throws InterruptedException {
    long deadline = System.currentTimeMillis() + timeout.toMillis();
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}
