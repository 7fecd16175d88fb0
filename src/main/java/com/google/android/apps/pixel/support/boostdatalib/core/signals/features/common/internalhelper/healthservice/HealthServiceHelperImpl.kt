/*
 * Binds to SystemUI's battery health service, makes one remote query, then unbinds, wrapping the
 * result in a `HealthServiceOutput` with an `ApiResult` status. Each getter follows the same path.
 * First, `bindHealthService` suspends until the binder connects, binding fails or a null binding
 * is reported. Then the query runs against `healthService`, and `unbindHealthService` runs on both
 * the normal path and the `RemoteException` path. `shouldUnbind` records whether `bindService`
 * succeeded, so each successful bind is unbound at most once; `context` and `shouldUnbind` must be
 * set before the first call.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.data.HealthServiceOutput
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger
import com.google.android.systemui.power.batteryhealth.HealthData
import com.google.android.systemui.power.batteryhealth.IHealthService

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helper class that acts as a client to bind to the SystemUI Health Service and retrieve health
 * data from it.
 */
class HealthServiceHelperImpl {
  lateinit var context: Context
  /**
   * Set by `onServiceConnected`, and cleared by a disconnect or by `unbindHealthService`; while it
   * is non-null, `bindHealthService` does not bind again.
   */
  internal var healthService: IHealthService? = null
  private var serviceConnection: ServiceConnection? = null
  /**
   * True only between a successful `bindService` call and the matching `unbindService` call.
   */
  lateinit var shouldUnbind: AtomicBoolean

  /** Binds the Health Service hosted by SystemUI. */
  internal suspend fun bindHealthService() {
    Log.i("BdlLogger", Logger.getLogMessage("HealthServiceHelper", "bindHealthService()"))
    // An existing connection is reused, so no new `ServiceConnection` replaces the stored one.
    if (healthService != null) {
      Log.i("BdlLogger", Logger.getLogMessage("HealthServiceHelper", "HealthService already connected"))
      return
    }

    // Continuation will resume coroutine when the binder connects or binding fails.
    suspendCancellableCoroutine<Unit> { continuation ->
      val serviceConnection =
        object : ServiceConnection {
          /** Binding died, unbind the service. */
          override fun onBindingDied(componentName: ComponentName) {
            Log.i("BdlLogger", "[HealthServiceHelper] onBindingDied()")
            unbindHealthService()
          }

          /** Binding not allowed, unbind the service. */
          override fun onNullBinding(componentName: ComponentName) {
            Log.i("BdlLogger", "[HealthServiceHelper] onNullBinding()")
            // `healthService` is left null here, so the resumed getter takes its null-service
            // branch.
            unbindHealthService()
            continuation.resume(Unit)
          }

          /**
           * Health Service connected. Set reference to health service and resume coroutine. A
           * continuation that was already resumed throws [IllegalStateException], which is logged.
           */
          override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            Log.i("BdlLogger", "[HealthServiceHelper] onServiceConnected()")
            // The binder must be wrapped in the AIDL proxy before the coroutine resumes, because
            // the getters read `healthService` as soon as binding returns.
            healthService = IHealthService.Stub.asInterface(binder)
            try {
              continuation.resume(Unit)
            } catch (e: IllegalStateException) {
              Log.e("BdlLogger", "[HealthServiceHelper] IllegalStateException: $e")
            }
          }

          override fun onServiceDisconnected(componentName: ComponentName) {
            Log.i("BdlLogger", "[HealthServiceHelper] onServiceDisconnected()")
            // Later calls then find no service and report their null-service default status.
            healthService = null
          }
        }
      this.serviceConnection = serviceConnection
      val intent = Intent().setClassName("com.android.systemui", "com.google.android.systemui.power.batteryhealth.HealthService")
      // The result of `bindService` is stored because it decides whether `unbindHealthService` may
      // call `unbindService`.
      shouldUnbind.set(context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE))
      // When `bindService` returns false no connection callback arrives, so the coroutine resumes
      // at once with `healthService` still null.
      if (!shouldUnbind.get()) continuation.resume(Unit)
    }
  }

  suspend fun getHealthData(): HealthServiceOutput {
    Log.i("BdlLogger", "[HealthServiceHelper] getHealthData")
    // This status stays in place when the service is null or returns no data.
    var result = ApiResponse.ApiResult.API_SERVER_ERROR
    var healthData: HealthData? = null

    bindHealthService()

    if (healthService != null) {
      try {
        // The Kotlin property `healthData` calls the AIDL getter; a null reply keeps
        // `API_SERVER_ERROR` with null data.
        healthService?.healthData?.let {
          healthData = it
          result = ApiResponse.ApiResult.API_COMPLETE_SUCCESS
        }
            ?: run {
          Log.i("BdlLogger", "[HealthServiceHelper] cannot find getHealthData method")
        }
      } catch (e: RemoteException) {
        Log.e("BdlLogger", "[HealthServiceHelper] Exception: $e")
        result = ApiResponse.ApiResult.API_EXCEPTION
        unbindHealthService()

        // This returns `API_EXCEPTION` with whatever data was set before the failure, which is
        // null here.
        return HealthServiceOutput(status = result, data = healthData)
      }
    } else {
      Log.i("BdlLogger", "[HealthServiceHelper] HealthService is null")
    }

    Log.i("BdlLogger", "[HealthServiceHelper] HealthData: $healthData")

    unbindHealthService()

    return HealthServiceOutput(status = result, data = healthData)
  }

  suspend fun getHealthDataWithAlgo(algoId: Int): HealthServiceOutput {
    Log.i("BdlLogger", "[HealthServiceHelper] getHealthDataWithAlgo")
    var result = ApiResponse.ApiResult.API_SERVER_ERROR
    var healthData: HealthData? = null

    bindHealthService()

    if (healthService != null) {
      try {
        // `algoId` is passed unchanged to the remote call, and the status rules match those of
        // `getHealthData`.
        healthService?.getHealthDataWithAlgo(algoId)?.let {
          healthData = it
          result = ApiResponse.ApiResult.API_COMPLETE_SUCCESS
        }
            ?: run {
          Log.i("BdlLogger", "[HealthServiceHelper] cannot find getHealthDataWithAlgo method")
        }
      } catch (e: RemoteException) {
        Log.e("BdlLogger", "[HealthServiceHelper] Exception: $e")
        result = ApiResponse.ApiResult.API_EXCEPTION
        unbindHealthService()

        return HealthServiceOutput(status = result, data = healthData)
      }
    } else {
      Log.i("BdlLogger", "[HealthServiceHelper] HealthService is null")
    }

    Log.i("BdlLogger", "[HealthServiceHelper] HealthData: $healthData")

    unbindHealthService()

    return HealthServiceOutput(status = result, data = healthData)
  }

  suspend fun getIncompatibleChargerData(): HealthServiceOutput {
    Log.i("BdlLogger", "[HealthServiceHelper] getIncompatibleChargerData")
    // Unlike the other getters, the default here is success, so a null service or a null reply
    // yields `API_COMPLETE_SUCCESS` with data false.
    var result = ApiResponse.ApiResult.API_COMPLETE_SUCCESS
    var isIncompatibleCharger = false

    bindHealthService()

    if (healthService != null) {
      try {
        // Only the boolean flag is copied out, not the whole incompatible-charger object.
        healthService?.incompatibleChargerData?.let { incompatibleChargerData ->
          isIncompatibleCharger = incompatibleChargerData.isIncompatibleCharger
        }
            ?: run {
          Log.i("BdlLogger", "[HealthServiceHelper] incompatibleChargerData is null")
        }
      } catch (e: RemoteException) {
        Log.e("BdlLogger", "[HealthServiceHelper] Exception: $e")
        result = ApiResponse.ApiResult.API_EXCEPTION
        unbindHealthService()
        return HealthServiceOutput(status = result, data = isIncompatibleCharger)
      }
    } else {
      Log.i("BdlLogger", "[HealthServiceHelper] HealthService is null")
    }

    Log.i("BdlLogger", "[HealthServiceHelper] isIncompatibleCharger: $isIncompatibleCharger")

    unbindHealthService()

    return HealthServiceOutput(status = result, data = isIncompatibleCharger)
  }

  /** Unbinds binder connection and reset [healthService]. */
  internal fun unbindHealthService() {
    val connection: ServiceConnection? = serviceConnection
    // `compareAndSet` makes repeated calls safe. For example, after a successful bind,
    // `onNullBinding` flips true to false and unbinds, and the getter's own later call skips
    // `unbindService`.
    if (connection != null && shouldUnbind.compareAndSet(true, false)) {
      Log.i("BdlLogger", "[HealthServiceHelper] unbindHealthService(): Unbind service")
      context.unbindService(connection)
    }
    // This is cleared even when no unbind happened, so the next getter call binds afresh.
    healthService = null
    Log.i("BdlLogger", "[HealthServiceHelper] unbindHealthService(): Client closed")
  }
}
