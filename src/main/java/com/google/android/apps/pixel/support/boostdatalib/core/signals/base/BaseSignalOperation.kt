package com.google.android.apps.pixel.support.boostdatalib.core.signals.base

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback

/** Base signal operation. */
interface BaseSignalOperation {
  /**
   * Calls a specific signal API based on the provided parameters.
   *
   * @param taskId The ID of the task.
   * @param serviceId The ID of the service.
   * @param serviceApiId The ID of the API to call.
   * @param inputParams The input parameters for the API call, encapsulated in a [Bundle].
   * @param signalCallback The callback to be invoked upon completion or error.
   */
  suspend fun callSignalApi(
    taskId: Int,
    serviceId: Int,
    serviceApiId: Int,
    inputParams: Bundle,
    signalCallback: IDataLayerSignalTaskCallback,
  )

  /**
   * Returns the signal type ID associated with this signal operation.
   *
   * @return The signal type ID.
   */
  fun getSignalTypeId(): Int
}
