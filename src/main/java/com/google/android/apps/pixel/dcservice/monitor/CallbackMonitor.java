/*
 * Contract for monitors that start, stop and name a proxy intent action.
 */
package com.google.android.apps.pixel.dcservice.monitor;

public interface CallbackMonitor {
  String proxyIntentAction();

  void startMonitor();

  void stopMonitor();
}
