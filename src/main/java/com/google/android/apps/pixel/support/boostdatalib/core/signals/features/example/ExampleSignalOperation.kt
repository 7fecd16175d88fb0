package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.example

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation
import javax.inject.Inject

/**
 * Implement signal operation functions of ExampleSignalOperation that inherits the
 * BaseSignalOperation interface.
 */
class ExampleSignalOperation : BaseSignalOperation {

  @Inject lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

  override fun getSignalTypeId(): Int
    = 99

  /**
   * Call the API matching the requested [serviceApiId], passing in [signalApiInValue] and
   * [signalTaskCallback]. When no API matches, report status 3 through
   * [IDataLayerSignalTaskCallback.onSignalTaskUpdated].
   */
  override suspend fun callSignalApi(
    serviceTaskId: Int,
    signalTypeId: Int,
    serviceApiId: Int,
    signalApiInValue: Bundle,
    signalTaskCallback: IDataLayerSignalTaskCallback
  ) {
    Log.i("BdlLogger", "[ExampleSignalOperation] callSignalApi")

    // Picks the first injected API whose serviceApiId equals the request. With no match and a null
    // callback, the !! below throws instead of reporting status 3.
    val signalApi = signalApis.find { it.getServiceApiId() == serviceApiId }

    // The fallback never runs after a matched call, because executeApi returns Unit and the safe
    // call yields null only when signalApi is null.
    signalApi?.executeApi(serviceTaskId, signalApiInValue, signalTaskCallback)
      ?: signalTaskCallback!!.onSignalTaskUpdated(serviceTaskId, 3, signalApiInValue)
  }
}
