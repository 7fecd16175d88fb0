/*
 * Handles one service API id by sending status 9 for the task straight back through the callback
 * with the input bundle unchanged, doing no other work.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import javax.inject.Inject

class DeviceSenseManageSignalDataApi : BaseSignalApi {
  @Inject lateinit var flagHelper: FlagHelperImpl

  /**
   * An operation that matches APIs by getServiceApiId picks this one for requests carrying id 5.
   */
  override fun getServiceApiId(): Int
    = 5

  override suspend fun executeApi(
    serviceTaskId: Int,
    signalApiInValue: Bundle,
    signalTaskCallback: IDataLayerSignalTaskCallback
  ) {
    Log.i("BdlLogger", "[DeviceSenseManageSignalDataApi] executeApi: disable")
    // The update is sent before executeApi returns, so a caller's status-3 fallback is not used
    // for this id.
    signalTaskCallback!!.onSignalTaskUpdated(
      serviceTaskId,
      9,
      signalApiInValue
    )
  }
}
