package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.example.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import javax.inject.Inject

/**
 * Implement signal API functions of ExampleGetSignalDataApi that inherits the
 * BaseSignalApi interface.
 */
class ExampleGetSignalDataApi : BaseSignalApi {
  @Inject lateinit var flagHelper: FlagHelperImpl

  /**
   * ExampleSignalOperation routes requests whose serviceApiId is 1 to this API.
   */
  override fun getServiceApiId(): Int
    = 1

  /**
   * Immediately invoke [IDataLayerSignalTaskCallback.onSignalTaskUpdated] for the service task
   * with status 1 and the current bundle.
   */
  override suspend fun executeApi(
    serviceTaskId: Int,
    signalApiInValue: Bundle,
    signalTaskCallback: IDataLayerSignalTaskCallback
  ) {
    Log.i("BdlLogger", "[ExampleGetSignalDataApi] executeApi: enable")
    // The bundle is passed back as received, with nothing added, and a null callback makes the !!
    // throw.
    signalTaskCallback!!.onSignalTaskUpdated(
      serviceTaskId,
      1,
      signalApiInValue
    )
  }
}
