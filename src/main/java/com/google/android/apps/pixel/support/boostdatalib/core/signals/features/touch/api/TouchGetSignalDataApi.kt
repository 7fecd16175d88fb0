/*
 * Handles service API id 1 by logging the call and then reporting status 1 through the callback
 * for the same request id, passing the received bundle on without reading it.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi

class TouchGetSignalDataApi : BaseSignalApi {
    override fun getServiceApiId() = 1

    override suspend fun executeApi(requestId: Int,
            bundle: Bundle, callback: IDataLayerSignalTaskCallback) {
        Log.i("BdlLogger", "[TouchGetSignalDataApi] executeApi")
        callback!!.onSignalTaskUpdated(
            requestId, 1, bundle
        )
    }
}
