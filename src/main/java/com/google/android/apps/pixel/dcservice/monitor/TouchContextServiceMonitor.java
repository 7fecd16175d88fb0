/*
 * Service monitor for the touch context interface; on registration it announces the service start
 * as a broadcast.
 */
package com.google.android.apps.pixel.dcservice.monitor;

import android.content.Context;
import android.content.Intent;

public final class TouchContextServiceMonitor extends ServiceMonitor {
  public Context context;
  private static final String PROXY_INTENT_ACTION = "com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED";
  public String interfaceName;

  @Override
  public final String proxyIntentAction() {
    return PROXY_INTENT_ACTION;
  }

  @Override
  public final String getInterfaceName() {
    return this.interfaceName;
  }

  @Override
  public final void serviceRegistered() {
    Context context = this.context;
    Intent intent = new Intent("com.google.android.apps.pixel.dcservice.monitor.ACTION_TOUCH_CONTEXT_SERVICE_STARTED");
    // Limits delivery to this app's package; the action is the same string proxyIntentAction
    // returns, so listeners for that action receive it.
    intent.setPackage(this.context.getPackageName());
    context.sendBroadcast(intent);
  }
}
