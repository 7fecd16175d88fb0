/*
 * Routes a signal request to the registered signal API whose service API id matches, handing over
 * the task id, arguments and callback, or reports failure when none matches.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation

class ThermalSignalOperation : BaseSignalOperation {

  override fun getSignalTypeId(): Int = 11

  /**
   * Must be assigned before callSignalApi runs, or reading it throws; the annotation keeps the
   * element type exact for Java callers.
   */
  lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

  override suspend fun callSignalApi(taskId: Int, signalTypeId: Int, serviceApiId: Int, argsInput: Bundle, callback: IDataLayerSignalTaskCallback) {
    Log.i("BdlLogger","[ThermalSignalOperation] callSignalApi")
    // If several APIs share an id, the first in the set's iteration order is used.
    val signalApi = signalApis.find { it.getServiceApiId()==serviceApiId }
    if (signalApi != null) {
      signalApi.executeApi(taskId, argsInput, callback)
    }
    else{
      // No API registered for this id: report the task as failed (state 3)
      callback!!.onSignalTaskUpdated(taskId,3,argsInput)
    }
  }
}
