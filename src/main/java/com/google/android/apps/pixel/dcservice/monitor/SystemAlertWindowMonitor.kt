/*
 * Watches the system-alert-window app op for the dcservice package and turns each reported change
 * into a broadcast delivered only to this app. startMonitor registers the listener with
 * AppOpsManager, and stopMonitor unregisters it. Each call acts only when the registered flag says
 * it is needed, so repeated calls do nothing. proxyIntentAction exposes the broadcast action so
 * receivers can match it.
 */
package com.google.android.apps.pixel.dcservice.monitor

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.pixelsystemservice.common.Utils

class SystemAlertWindowMonitor(private val context: Context) : CallbackMonitor {

  companion object {
    private const val TAG = "SystemAlertWindowMonitor"

    private const val DCSERVICE_PACKAGE = "com.google.android.apps.pixel.dcservice"

    // Broadcast intent action sent when the system alert window state is changed.
    private const val ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED =
      "com.google.android.apps.pixel.dcservice.monitor.ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED"
  }

  override fun proxyIntentAction(): String = ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED

  // AppOpsManager.OnOpChangedListener invokes this callback whenever an app's mode for the
  // watched SYSTEM_ALERT_WINDOW (SAW) operation changes. If it is for this app, broadcast an
  // internal intent to notify our service.
  private val onOpChangedListener =
    object : AppOpsManager.OnOpChangedListener {
      override fun onOpChanged(op: String?, packageName: String?) {
        if (Utils.DEBUG) Log.i(TAG, "onOpChanged called: op=$op, package=$packageName")
        // Any other package, including a null name, is only logged.
        if (packageName != DCSERVICE_PACKAGE) {
          if (Utils.DEBUG) Log.i(TAG, "Ignore non-dcservice package: $packageName")
        } else {
          context.sendBroadcast(
            Intent(ACTION_SYSTEM_ALERT_WINDOW_STATE_CHANGED).also {
              // Naming the package keeps delivery to receivers inside this app.
              it.`package` = context.packageName
            }
          )
        }
      }
    }

  private val appOpsManager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

  /**
   * Stops repeated start calls from registering the listener twice, and stops stop calls from
   * unregistering a listener that was never added.
   */
  private var _registered: Boolean = false

  override fun startMonitor() {
    if (!_registered) {
      if (Utils.DEBUG) Log.i(TAG, "startMonitor called")
      appOpsManager?.startWatchingMode(
        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
        DCSERVICE_PACKAGE,
        onOpChangedListener,
      )
      _registered = true
    }
  }

  override fun stopMonitor() {
    if (_registered) {
      if (Utils.DEBUG) Log.i(TAG, "stopMonitor called")
      appOpsManager?.stopWatchingMode(onOpChangedListener)
      _registered = false
    }
  }
}
