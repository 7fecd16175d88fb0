/*
 * Dispatches a battery signal request to the one injected signal API whose service API id matches
 * serviceApiId. That API then reports progress through the callback. If no API matches, the
 * callback gets status 3 with the input bundle unchanged.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation
import javax.inject.Inject

/**
 * Operations for signals related to battery.
 */
class BatterySignalOperation @Inject constructor() : BaseSignalOperation {
  /**
   * Filled by field injection after construction, so callSignalApi must not run before injection
   * or the lateinit access throws.
   */
  @Inject
  lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

  override suspend fun callSignalApi( // NOLINT
    taskId: Int,
    serviceId: Int,
    serviceApiId: Int,
    inputParams: Bundle,
    signalCallback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(
      "BdlLogger",
      "[BatterySignalOperation] callSignalApi"
    )
    // If two APIs share an id, set iteration order decides which one runs, because firstOrNull
    // takes the first match.
    val api = signalApis.firstOrNull { it.getServiceApiId() == serviceApiId }
    if (api != null) {
      // Suspends until the chosen API finishes. The return stops the fallback status from being
      // sent as well.
      api.executeApi(taskId, inputParams, signalCallback)
      return
    }

    // No API registered for the requested id.
    signalCallback.onSignalTaskUpdated(
      taskId,
      3,
      inputParams,
    )
  }

  /**
   * Fixed at 1; the Bluetooth operation returns 15, so the two ids differ.
   */
  override fun getSignalTypeId(): Int {
    return 1
  }
}
