/*
 * Dispatches a moisture signal task to whichever registered API reports the requested service API
 * id, handing it the task id, bundle and callback; when no API matches, the callback is updated
 * directly instead.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalOperation

class MoistureSignalOperation : BaseSignalOperation {
    /**
     * Must be set before callSignalApi runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signalApis: Set<@JvmSuppressWildcards BaseSignalApi>

    override fun getSignalTypeId(): Int
        = 17

    override suspend fun callSignalApi(
        taskId: Int, type: Int, serviceApiId: Int, bundle: Bundle,
        callback: IDataLayerSignalTaskCallback
    ) {
        Log.i("BdlLogger", "[MoistureSignalOperation] callSignalApi")
        // If several APIs share an id, only the first in the set's iteration order runs.
        val executeSignalApi =
            signalApis.firstOrNull { x: BaseSignalApi -> x.getServiceApiId() == serviceApiId }

        if (executeSignalApi != null) {
            executeSignalApi.executeApi(taskId, bundle, callback)
        } else {
            // No API registered for this id: report status 3
            callback.onSignalTaskUpdated(
                taskId,
                3,
                bundle
            )
        }
    }
}
