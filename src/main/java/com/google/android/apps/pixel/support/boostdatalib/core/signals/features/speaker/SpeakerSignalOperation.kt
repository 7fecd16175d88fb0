/*
 * Routes speaker signal requests, signal type 10, to whichever injected BaseSignalApi reports the
 * requested serviceApiId, running it with the caller's task id, bundle and callback. When no
 * registered API matches, it reports status 3 back to the callback with the original bundle.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation
import javax.inject.Inject

private const val TAG = "BdlLogger"

class SpeakerSignalOperation : BaseSignalOperation {
  override fun getSignalTypeId() = 10

  @Inject
  lateinit var signalApis: @JvmSuppressWildcards Set<@JvmSuppressWildcards BaseSignalApi>

  override suspend fun callSignalApi(
    taskId: Int,
    taskType: Int,
    serviceApiId: Int,
    bundle: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(TAG, "[SpeakerSignalOperation] callSignalApi")
    // firstOrNull takes the first match in the set's iteration order, so duplicate ids run only
    // one API; taskType is never consulted.
    val api = signalApis.firstOrNull { it.getServiceApiId() == serviceApiId }
    if (api != null) {
      api.executeApi(taskId, bundle, callback)
    } else {
      // No API registered for the requested id.
      callback.onSignalTaskUpdated(
        taskId,
        3,
        bundle,
      )
    }
  }
}
