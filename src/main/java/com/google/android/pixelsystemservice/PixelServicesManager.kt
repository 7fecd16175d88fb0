/*
 * Starts each registered RestartableService, keeps the live instances in runningServices, and
 * replaces an instance with a fresh one when it reports an error through its env. startServices
 * registers a user-switch receiver on multi-user devices, launches DumpHelper on bgExecutor, then
 * starts every registered service. Errors run onFailure on appScope, which updates per-class crash
 * and suspend timestamp queues and then restarts at once, restarts after a delay, or gives the
 * service up. The crash threshold and window come from DeviceConfig and are read once, in the
 * constructor.
 */
package com.google.android.pixelsystemservice

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemProperties
import android.os.UserHandle
import android.os.UserManager
import android.provider.DeviceConfig
import android.text.format.DateUtils
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.android.pixelsystemservice.common.RestartableService
import com.google.android.pixelsystemservice.common.Utils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PixelServicesManager {
  lateinit var context: Context
  lateinit var bgExecutor: Executor
  lateinit var appScope: CoroutineScope
  lateinit var clock: SystemClock
  @Volatile var serviceStarted: Boolean = false
  @Volatile var currentUserId: Int = 0
    private set

  lateinit var activityManager: ActivityManager
  @VisibleForTesting var userActionsReceiver: UserActionsBroadcastReceiver? = null
  lateinit var registeredServices: MutableMap<Class<*>, RestartableService>
  /**
   * A ConcurrentHashMap, so the receiver can iterate it while onFailure or startService adds or
   * removes entries without a ConcurrentModificationException.
   */
  lateinit var runningServices: MutableMap<Class<*>, RestartableService>
  lateinit var serviceFailures: MutableList<Throwable>
  /**
   * Per class, the timestamps of at most triggerFailureCount recent crashes, oldest first.
   */
  @VisibleForTesting lateinit var crashHistory: MutableMap<Class<*>, ArrayDeque<Long>>
  /**
   * Per class, the times that class was suspended, trimmed to the last SUSPEND_COUNT_WINDOW.
   */
  @VisibleForTesting lateinit var suspendHistory: MutableMap<Class<*>, ArrayDeque<Long>>
  var triggerFailureCount: Int = 0
  var triggerFailureDurationMs: Long = 0

  constructor(
    context: Context,
    appScope: CoroutineScope,
    bgExecutor: Executor,
    activityManager: ActivityManager,
    registeredServices: Map<Class<*>, RestartableService>,
    clock: SystemClock
  ) {
    this.context = context
    this.appScope = appScope
    this.bgExecutor = bgExecutor
    this.activityManager = activityManager
    this.registeredServices = registeredServices.toMutableMap()
    this.clock = clock
    runningServices = ConcurrentHashMap()
    serviceFailures = mutableListOf()
    // onFailure expects a history for every class that can fail.
    crashHistory = registeredServices.keys.associateWithTo(HashMap()) { ArrayDeque() }
    suspendHistory = registeredServices.keys.associateWithTo(HashMap()) { ArrayDeque() }
    // Read once here, so later DeviceConfig changes do not affect this manager.
    triggerFailureCount = getFailureCount()
    triggerFailureDurationMs = getFailureDurationMs()
  }

  companion object {
    private const val LOG_TAG = "PixelSystemService"
    private const val NAMESPACE_ROLLBACK = "rollback"
    private const val WATCHDOG_TRIGGER_FAILURE_COUNT = "watchdog_trigger_failure_count"
    private const val WATCHDOG_TRIGGER_FAILURE_DURATION_MS =
      "watchdog_trigger_failure_duration_millis"
    private const val DEFAULT_TRIGGER_FAILURE_COUNT = 5
    private const val DEFAULT_TRIGGER_FAILURE_DURATION_MS = 60000L
    private const val SYSPROP_CRASH_PSS = "debug.crash_pss"

    @VisibleForTesting const val MAX_SERVICE_FAILURES = 10
    @VisibleForTesting const val MAX_SUSPEND_COUNT = 5
    @VisibleForTesting const val SUSPEND_COUNT_WINDOW = 3600000L

    /**
     * Collapses the configured value to 1 or 3: a value of 1 or 2 gives 1, while 0, negatives, 3
     * and above, and any read error give 3. With the default of 5, the result is 3.
     */
    fun getFailureCount(): Int {
      val minTriggerFailureCount = 1
      val maxTriggerFailureCount = 3
      try {
        val triggerFailureCount =
          DeviceConfig.getInt(
          NAMESPACE_ROLLBACK,
          WATCHDOG_TRIGGER_FAILURE_COUNT,
          DEFAULT_TRIGGER_FAILURE_COUNT)

        return if (
          triggerFailureCount >= minTriggerFailureCount &&
            triggerFailureCount < maxTriggerFailureCount) {
          minTriggerFailureCount
        } else {
          maxTriggerFailureCount
        }
      } catch (ex: Exception) {
        Log.e(LOG_TAG, "Unable to get $WATCHDOG_TRIGGER_FAILURE_COUNT: $ex")
      }

      return maxTriggerFailureCount
    }

    /**
     * Keeps values in [1, 60000) and otherwise returns one minute. The default equals that
     * maximum, so an unset flag yields 60000; 30000 stays 30000, and 0 becomes 60000.
     */
    fun getFailureDurationMs(): Long {
      val minFailureDurationMs = 1L
      val maxFailureDurationMs = DateUtils.MINUTE_IN_MILLIS
      try {
        val failureDuration =
          DeviceConfig.getLong(
          NAMESPACE_ROLLBACK,
          WATCHDOG_TRIGGER_FAILURE_DURATION_MS,
          DEFAULT_TRIGGER_FAILURE_DURATION_MS)

        return if (
          failureDuration >= minFailureDurationMs && failureDuration < maxFailureDurationMs) {
          failureDuration
        } else {
          maxFailureDurationMs
        }
      } catch (ex: Exception) {
        Log.e(LOG_TAG, "Unable to get $WATCHDOG_TRIGGER_FAILURE_DURATION_MS: $ex")
      }

      return maxFailureDurationMs
    }
  }

  fun isServiceStarted(): Boolean {
    return serviceStarted
  }

  @VisibleForTesting
  fun isKeepingCrashing(): Boolean {
    val count = triggerFailureCount
    val durationMs = triggerFailureDurationMs
    activityManager
        .getHistoricalProcessExitReasons(null, 0, 0)
        .filter {
          it.reason == ApplicationExitInfo.REASON_CRASH ||
            it.reason == ApplicationExitInfo.REASON_CRASH_NATIVE ||
            it.reason == ApplicationExitInfo.REASON_ANR
        }
        .take(count)
        .map { it.timestamp }
        .apply {
          if (size >= count && System.currentTimeMillis() - last() < durationMs) {
            return true
          }
        }

    return false
  }

  @VisibleForTesting
  fun isReceiverRegistered(): Boolean {
    return userActionsReceiver != null
  }

  @VisibleForTesting
  fun attemptStartServices(failed: Boolean) {
    // After a reported failure, the first start waits one failure window; startServices ignores
    // repeat calls once started.
    appScope.launch {
      delay(if (failed) triggerFailureDurationMs else 0L)
      startServices()
    }
  }

  /**
   * Called on appScope for each error a running instance reports. It records the error, destroys
   * the old instance, and decides whether a new instance from newInstance is started.
   */
  private suspend fun onFailure(
    service: RestartableService,
    clazz: Class<*>,
    ex: Throwable
  ) {
    serviceFailures.add(ex)
    // Keeps only the 10 most recent throwables, dropping the oldest.
    if (serviceFailures.size > MAX_SERVICE_FAILURES) {
      serviceFailures.removeAt(0)
    }
    var dq = crashHistory[clazz]!!
    dq.addLast(System.currentTimeMillis())
    // Capping the queue at triggerFailureCount makes first() the oldest of the last N crashes.
    if (dq.size > triggerFailureCount) {
      dq.removeFirst()
    }
    Log.wtf(LOG_TAG, ex)
    service.onDestroy()

    val startServiceNow =
      when {
        // Fewer than N crashes on record restarts immediately.
        dq.size < triggerFailureCount -> {
          true
        }
        else -> {
          // With N=3 and 60000 ms, crashes at 0, 10 s and 20 s span 20000 ms and lead to
          // suspension. Crashes at 0, 50 s and 70 s span 70000 ms and restart at once.
          if (System.currentTimeMillis() - dq.first() < triggerFailureDurationMs) {
            dq = suspendHistory[clazz]!!

            // Beyond the threshold. Suspend for the failure duration and try again.
            val currentTime = System.currentTimeMillis()
            dq.addLast(currentTime)

            // Drop suspend history older than an hour.
            while (
              dq.size > 0 && currentTime - dq.first() > SUSPEND_COUNT_WINDOW) {
              dq.removeFirst()
            }
            when {
              // The current suspension is already counted, so up to five within an hour each wait
              // one window and restart. A sixth leaves the class stopped.
              dq.size <= MAX_SUSPEND_COUNT -> {
                // Suspends only this coroutine; other services keep running.
                delay(triggerFailureDurationMs)
                true
              }
              else -> {
                Log.wtf(LOG_TAG, "Suspend ${clazz.name} permanently for frequent crashes")
                runningServices.remove(clazz)
                false
              }
            }
          } else {
            true
          }
        }
      }

    if (startServiceNow) {
      // startService attaches a new error handler to the fresh instance, so later failures go
      // through this path again.
      startService(clazz, service.newInstance())
    }
  }

  @VisibleForTesting
  fun startService(c: Class<*>, serviceInstance: RestartableService) {
    if (Utils.DEBUG) {
      Log.d(LOG_TAG, "Starting [${c.name}] service.")
    }

    serviceInstance.env.invokeOnError { throwable ->
      appScope.launch {
        onFailure(serviceInstance, c, throwable)
      }
    }

    try {
      serviceInstance.start()
      runningServices[c] = serviceInstance
    } catch (ex: Throwable) {
      Log.wtf(LOG_TAG, "Got exception when invoking #start ${c.name}", ex)
      runningServices.remove(c)
    }
  }

  /**
   * Start Pixel services.
   *
   * All services registered with this manager are started.
   */
  @VisibleForTesting
  fun startServices() {
    if (Utils.DEBUG) {
      Log.d(LOG_TAG, "Starting Pixel services...")
    }

    // serviceStarted is set only at the end, so a throw below leaves it false and a later call may
    // try again.
    if (serviceStarted) {
      Log.e(LOG_TAG, "Services are already started.")

      return
    }

    // On debuggable builds this system property throws before anything is registered, making
    // startup fail repeatedly.
    if (Build.IS_DEBUGGABLE &&
      SystemProperties.getBoolean(SYSPROP_CRASH_PSS, false)) {
      Log.d(
        LOG_TAG, "$SYSPROP_CRASH_PSS is true! Throwing a RuntimeException for debugging.")

      throw RuntimeException("[DEBUG] Trigger a crash loop.")
    }

    // register a broadcast receiver to listen to Intent.ACTION_USER_SWITCHED
    try {
      // A failure to register is logged, and startup continues without user-switch handling.
      if (!UserManager.supportsMultipleUsers()) {
        Log.d(LOG_TAG, "This device doesn't support multiple users.")
      } else {
        IntentFilter().apply {
          addAction(Intent.ACTION_USER_SWITCHED)
          val receiver = UserActionsBroadcastReceiver()
          userActionsReceiver = receiver
          context.registerReceiver(receiver, this)
        }
      }
    } catch (ex: Exception) {
      Log.e(LOG_TAG, "Failed to register user switch event: $ex")
    }

    // Start the DumpHelper background service
    bgExecutor.execute {
      try {
        val helper = Intent(context, DumpHelper::class.java)
        context.startService(helper)
      } catch (ex: Exception) {
        Log.e(LOG_TAG, "Failed to start DumpHelper service: $ex")
      }
    }

    // Starts the initial instances; restarts later use newInstance instead.
    registeredServices.forEach { (c, serviceInstance) ->
      startService(c, serviceInstance)
    }

    if (Utils.DEBUG) {
      Log.d(LOG_TAG, "Services started.")
    }
    // Until this point the receiver drops user switches rather than forwarding them.
    serviceStarted = true
  }

  /** Listener for handling user actions like user switch. */
  @VisibleForTesting
  inner class UserActionsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      // Other actions are ignored, and a missing user extra falls back to USER_NULL.
      if (intent != null && Intent.ACTION_USER_SWITCHED == intent.action) {
        val userId =
          intent.getIntExtra(
            Intent.EXTRA_USER_HANDLE, UserHandle.USER_NULL)

        if ((userId == UserHandle.USER_NULL)) {
          Log.w(LOG_TAG, "Ignore undefined user")

          return
        }

        if (Utils.DEBUG) {
          Log.d(LOG_TAG, "User switched to user id $userId")
        }

        // After Pixel services are started, notify all the running services
        // that the user is switched.
        if (serviceStarted) {
          // Switches received before startup finishes do not update currentUserId and are not
          // replayed.
          currentUserId = userId

          for ((k, v) in runningServices) {
            try {
              // One service's exception is logged and does not stop the remaining services from
              // being notified.
              v.onSwitchUser(userId)
            } catch (ex: Exception) {
              Log.e(
                LOG_TAG,
                "Got exception when invoking #onSwitchUser ${k.name}: $ex")
            }
          }
        }
      }
    }
  }

  class SystemClock
}
