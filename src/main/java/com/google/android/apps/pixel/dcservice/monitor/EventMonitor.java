/*
 * Contract for monitors that start, stop and react to a user switch.
 */
package com.google.android.apps.pixel.dcservice.monitor;

public interface EventMonitor {
  void onSwitchUser();

  void startMonitor();

  void stopMonitor();
}
