package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Action to execute charging API (which will launch multiple async API tasks in parallel)
 * and respond to the caller process.
 *
 * @param signalApiParams signal api paramsBundle
 * @param executeApiAndUpdateBundle list of API tasks to be launched; each task will return and update
 * the paramsBundle with the execution result.
 * @param requestId request ID.
 * @param callback AIDL callback api.
 */
class ExecuteChargingApiAction(
  private val signalApiParams: Bundle,
  private val executeApiAndUpdateBundle: List<suspend (Bundle) -> Unit>,
  private val requestId: Int,
  private val callback: IDataLayerSignalTaskCallback,
) {
  /**
   * Runs every task against the shared signalApiParams, then reports the filled bundle to the
   * caller once.
   */
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    // The callback fires only after all tasks finish. If any task throws, awaitAll rethrows and no
    // update is sent.
    executeApiAndUpdateBundle.map { coroutineScope.async { it(signalApiParams) } }.awaitAll()
    // Status 1 is sent together with the bundle holding every task's output.
    callback.onSignalTaskUpdated(
      /* requestId = */ requestId,
      /* taskStatus = */ 1,
      /* paramsBundle = */ signalApiParams,
    )
  }
}
