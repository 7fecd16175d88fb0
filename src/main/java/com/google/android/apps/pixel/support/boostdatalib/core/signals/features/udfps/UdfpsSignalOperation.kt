/*
 * Routes a request for signal type 9 to the first API in signalApis whose service id equals apiId,
 * logging each call first; when none matches, the callback gets status 3 with the same bundle.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation

class UdfpsSignalOperation : BaseSignalOperation {
    override fun getSignalTypeId(): Int = 9

    /**
     * Must be assigned before callSignalApi runs; if several APIs share an id, the set's iteration
     * order decides which one runs.
     */
    lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

    override suspend fun callSignalApi(
        requestId: Int,
        requestCode: Int,
        apiId: Int,
        bundle: Bundle,
        callback: IDataLayerSignalTaskCallback,
    ) {
        Log.i("BdlLogger", "[UdfpsSignalOperation] callSignalApi")
        // Unknown API ids are reported back with status 3.
        signalApis.firstOrNull { it.getServiceApiId() == apiId }
            ?.executeApi(requestId, bundle, callback)
            ?: callback!!.onSignalTaskUpdated(
                requestId, 3, bundle
            )
    }
}
