/*
 * Holds one empty static method and no state or behavior.
 */
package com.google.android.apps.pixel.dcservice.monitor;

public final class PowerSaverModeMonitor$Companion {
  public static void getIS_FLIPENDO_ENABLED_OBSERVABLE_URI$annotations() {
  }
}
