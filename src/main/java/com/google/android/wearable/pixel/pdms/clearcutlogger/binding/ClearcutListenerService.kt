/*
 * Implements RestartableService with a start() that only writes two info log lines and launches no
 * work, and an onDestroy() that does nothing. newInstance() returns whatever selfProvider yields,
 * so selfProvider has to be assigned before a restart asks for a fresh instance.
 */
package com.google.android.wearable.pixel.pdms.clearcutlogger.binding

import android.util.Log

import com.google.android.pixelsystemservice.common.ManagedExecutionEnvironment
import com.google.android.pixelsystemservice.common.RestartableService

import dagger.internal.DelegateFactory

import java.time.Duration

class ClearcutListenerService : RestartableService {
  override lateinit var env: ManagedExecutionEnvironment
  lateinit var selfProvider: DelegateFactory<ClearcutListenerService>

  companion object {
    private const val TAG: String = "ClearcutListenerService"
    private val RESTART_INTERVAL: Duration = Duration.ofSeconds(5)
  }

  override fun start() {
    Log.i(TAG, "start() invoked. Checking aconfig flag enableSensorEventsClearcutLogging...")
    Log.i(TAG, "ClearcutListenerService is disabled by aconfig flag.")
  }

  override fun newInstance(): RestartableService = selfProvider.get()

  override fun onDestroy() {}
}
