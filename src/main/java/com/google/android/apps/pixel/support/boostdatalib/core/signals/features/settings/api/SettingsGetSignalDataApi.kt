/*
 * Serves settings API id 1 by immediately reporting status 1 to the callback, handing back the
 * caller's bundle unchanged without reading or adding any data.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi

private const val TAG = "BdlLogger"

class SettingsGetSignalDataApi : BaseSignalApi {
  override fun getServiceApiId(): Int = 1

  override suspend fun executeApi(
    taskId: Int,
    bundle: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(TAG, "[SettingsGetSignalDataApi] executeApi")
    callback.onSignalTaskUpdated(taskId, 1, bundle)
  }
}
