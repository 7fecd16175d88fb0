package com.google.android.apps.pixel.support.boostdatalib.core.signals.base

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback

/**
 * Base API for triggering signals
 */
interface BaseSignalApi {
  /**
   * Executes the API with the given task ID, input parameters, and callback.
   *
   * @param taskId   The ID of the task to execute.
   * @param inParams The input parameters for the API call, encapsulated in a [Bundle].
   * @param callback The callback to be invoked upon completion or error.
   */
  suspend fun executeApi(
    taskId: Int,
    inParams: Bundle,
    callback: IDataLayerSignalTaskCallback,
  )

  /**
   * Returns the service API ID.
   *
   * @return The service API ID.
   */
  fun getServiceApiId(): Int
}
