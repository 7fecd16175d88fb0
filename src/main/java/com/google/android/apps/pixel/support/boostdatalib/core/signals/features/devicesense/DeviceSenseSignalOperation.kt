/*
 * Routes a signal request to the injected API whose service API id matches the requested one,
 * passing the task id, input bundle and callback through unchanged. The injected set must be
 * filled before callSignalApi runs, or reading the lateinit property throws.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation
import javax.inject.Inject

class DeviceSenseSignalOperation : BaseSignalOperation {

  @Inject lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

  override fun getSignalTypeId(): Int
    = 16

  override suspend fun callSignalApi(
    serviceTaskId: Int,
    signalTypeId: Int,
    serviceApiId: Int,
    signalApiInValue: Bundle,
    signalTaskCallback: IDataLayerSignalTaskCallback
  ) {
    Log.i("BdlLogger", "[DeviceSenseSignalOperation] callSignalApi")

    // find returns the first match in the set's iteration order, so if several injected APIs
    // report the same id, only that first one runs.
    val signalApi = signalApis.find { it.getServiceApiId() == serviceApiId }

    // Status 3 is reported when no API matches the requested id.
    signalApi?.executeApi(serviceTaskId, signalApiInValue, signalTaskCallback)
      ?: signalTaskCallback!!.onSignalTaskUpdated(serviceTaskId, 3, signalApiInValue)
  }
}
