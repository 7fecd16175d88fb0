/*
 * Watches one content URI while started by registering the observer built in its factory with the
 * context's content resolver. startMonitor and stopMonitor are idempotent: the _registered flag
 * makes a repeated start or stop return without touching the resolver. Changes reach the rest of
 * the app as a package-limited broadcast whose action matches proxyIntentAction.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

public final class PowerSaverModeMonitor implements CallbackMonitor {
  public static final PowerSaverModeMonitor$Companion Companion = null;
  public Context context;
  public PowerSaverModeMonitor$observer$1 observer;
  public boolean _registered;
  public static final Uri IS_FLIPENDO_ENABLED_OBSERVABLE_URI = Uri.parse("content://com.google.android.flipendo.api/get_flipendo_state");
  private static final String PROXY_INTENT_ACTION = "com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE";

  public static void getRegistered$annotations() {
  }

  @Override
  public final String proxyIntentAction() {
    return PROXY_INTENT_ACTION;
  }

  @Override
  public final void startMonitor() {
    if (this._registered) {
      return;
    }
    if (Utils.DEBUG) {
      Log.i("PowerSaverModeMonitor", "startMonitor called");
    }
    // Passing false for notifyForDescendants means changes on URIs beneath this one do not trigger
    // the observer.
    this.context.getContentResolver().registerContentObserver(IS_FLIPENDO_ENABLED_OBSERVABLE_URI, false, this.observer);
    this._registered = true;
  }

  @Override
  public final void stopMonitor() {
    if (!this._registered) {
      return;
    }
    if (Utils.DEBUG) {
      Log.i("PowerSaverModeMonitor", "stopMonitor called");
    }
    this.context.getContentResolver().unregisterContentObserver(this.observer);
    this._registered = false;
  }
}
