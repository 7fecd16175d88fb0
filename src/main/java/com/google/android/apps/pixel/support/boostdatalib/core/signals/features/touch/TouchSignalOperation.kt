/*
 * Routes a request for signal type 12 to the first API in signalApis whose service id equals
 * apiId, which runs it and reports through the callback; when none matches, the callback gets
 * status 3 with the same bundle.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation

class TouchSignalOperation : BaseSignalOperation {
    override fun getSignalTypeId(): Int = 12

    /**
     * Must be assigned before callSignalApi runs, or reading this lateinit property throws.
     */
    lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

    override suspend fun callSignalApi(
        requestId: Int,
        requestCode: Int,
        apiId: Int,
        bundle: Bundle,
        callback: IDataLayerSignalTaskCallback,
    ) {
        // Unknown API ids are reported back with status 3.
        signalApis.firstOrNull { it.getServiceApiId() == apiId }
            ?.executeApi(requestId, bundle, callback)
            ?: callback!!.onSignalTaskUpdated(
                requestId, 3, bundle
            )
    }
}
