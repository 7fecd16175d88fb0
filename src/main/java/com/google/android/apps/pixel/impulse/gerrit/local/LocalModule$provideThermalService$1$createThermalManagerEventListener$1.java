/*
 * Binder callback for thermal throttling events. The outer object converts each platform
 * Temperature it receives into an Impulse Temperature, and the result is passed to the stored
 * callback.
 */
package com.google.android.apps.pixel.impulse.gerrit.local;

import android.os.IThermalEventListener;
import android.os.Temperature;

import kotlin.jvm.functions.Function1;

public final class LocalModule$provideThermalService$1$createThermalManagerEventListener$1
    extends IThermalEventListener.Stub {

  public final Function1 notifyThermalEventChange;

  public final LocalModule$provideThermalService$1 outer;

  public LocalModule$provideThermalService$1$createThermalManagerEventListener$1(
      final Function1 $notifyThermalEventChange, final LocalModule$provideThermalService$1 $outer) {
    this.notifyThermalEventChange = $notifyThermalEventChange;
    this.outer = $outer;
  }

  @Override
  public void notifyThrottling(final Temperature temperature) {
    // Incoming calls arrive on a binder thread. The conversion stamps the time at which the event
    // is handled, not the time at which it was measured.
    notifyThermalEventChange.invoke(outer.toImpulseTemperature(temperature));
  }
}
