/*
 * Content observer owned by a PowerSaverModeMonitor; it reads that monitor's context on every
 * notification and keeps no state of its own.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.pixelsystemservice.common.Utils;

public final class PowerSaverModeMonitor$observer$1 extends ContentObserver {
  public final PowerSaverModeMonitor this$0;

  public PowerSaverModeMonitor$observer$1(PowerSaverModeMonitor monitor) {
    // With a null Handler, onChange runs on the thread that delivers the notification instead of
    // being posted to a looper.
    super((Handler) null);
    this.this$0 = monitor;
  }

  // Forwards flipendo state changes as a broadcast to this package.
  @Override
  public final void onChange(boolean selfChange) {
    PowerSaverModeMonitor$Companion companion = PowerSaverModeMonitor.Companion;
    if (Utils.DEBUG) {
      Log.i("PowerSaverModeMonitor", "onChange called");
    }

    Context context = this.this$0.context;
    Intent intent = new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_MONITOR_POWER_SAVE_MODE");
    // Limits delivery to receivers in this app; the action matches the monitor's
    // proxyIntentAction.
    intent.setPackage(this.this$0.context.getPackageName());
    context.sendBroadcast(intent);
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    // The URI is ignored, so both overloads send the same broadcast.
    onChange(selfChange);
  }
}
