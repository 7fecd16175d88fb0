/*
 * Routes a charging-signal request to the registered signal API whose service API id matches the
 * requested one, passing the task id, arguments and callback straight through. `signalApis` must
 * be assigned before `callSignalApi` runs, and the operation reports signal type id 13.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation

class ChargingSignalOperation : BaseSignalOperation {
  lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

  override fun getSignalTypeId(): Int
    = 13

  override suspend fun callSignalApi(
    taskId: Int,
    clientId: Int,
    serviceApiId: Int,
    args: Bundle,
    callback: IDataLayerSignalTaskCallback
  ) {
    Log.i("BdlLogger", "[ChargingSignalOperation] callSignalApi")

    // If several APIs report the same service API id, only the first in the set's iteration order
    // runs.
    val foundSignalApi: BaseSignalApi? = signalApis.firstOrNull {
      it.getServiceApiId() == serviceApiId
    }

    if (foundSignalApi != null) {
      foundSignalApi.executeApi(taskId, args, callback)
    } else {
      // No signal API registered for the requested id; report result code 3.
      callback!!.onSignalTaskUpdated(taskId,
        3,
        args)
    }
  }
}
