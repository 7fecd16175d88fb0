/*
 * Reads two speaker metric system properties, turns each comma-separated value into a double array
 * and reports them through the data-layer callback. executeApi uses the incoming bundle only for
 * logging and delegates to executeStep, which builds a fresh result bundle, picks a status and
 * passes both to onSignalTaskUpdatedCallback for one callback invocation.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.api

import android.os.Bundle
import android.util.Log
import androidx.annotation.VisibleForTesting

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.internalhelper.data.SystemPropertyParam
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl
import javax.inject.Inject

private const val TAG = "BdlLogger"

class SpeakerGetSignalDataApi : BaseSignalApi {
    @Inject
    lateinit var sysPropertyUtils: SysPropertyUtilsImpl

    /**
     * This is the id the speaker operation compares against serviceApiId when routing a request.
     */
    override fun getServiceApiId(): Int = 1

    override suspend fun executeApi(
        taskId: Int,
        bundle: Bundle,
        callback: IDataLayerSignalTaskCallback
    ) {
        Log.i(TAG, "[SpeakerGetSignalDataApi] executeApi with $bundle")
        executeStep(taskId, callback)
    }

    internal suspend fun executeStep(taskId: Int, callback: IDataLayerSignalTaskCallback) {
        Log.i(TAG, "[SpeakerGetSignalDataApi] executeStep")
        try {
            // 1 when every property had content, 2 when any was empty.
            var state = 1
            val bundle = Bundle()
            // Properties are read in this order; each non-empty value is stored under its own
            // outputField key, so an empty property just leaves its key absent from the result.
            for (param in listOf(
                SystemPropertyParam().apply {
                    source = "persist.vendor.app.audio.metric.speaker.impedances"
                    outputField = "output_impedance_data_value"
                },
                SystemPropertyParam().apply {
                    source = "persist.vendor.app.audio.metric.speaker.heartbeats"
                    outputField = "output_heartbeat_data_value"
                }
            )) {
                Log.i(TAG, Logger.getLogMessage("SpeakerGetSignalDataApi", "param: $param"))
                val content = SysPropertyUtilsImpl.readProperty(param.source)
                if (content.isEmpty()) {
                    Log.i(TAG, Logger.getLogMessage("SpeakerGetSignalDataApi", "content is empty"))
                    // One empty property sets status 2 for the whole task, yet any array parsed
                    // from the other property is still sent in the bundle.
                    state = 2
                } else {
                    Log.i(TAG, Logger.getLogMessage("SpeakerGetSignalDataApi", "content: $content"))
                    // Unparsable entries are dropped, so a value with no numeric entries still
                    // stores an empty array and leaves the status unchanged.
                    val list = convertContentToDoubleList(content)
                    bundle.putDoubleArray(param.outputField, list.toDoubleArray())
                }
            }
            onSignalTaskUpdatedCallback(taskId, state, callback, bundle)
        } catch (e: Exception) {
            Log.e(TAG, "[SpeakerGetSignalDataApi] Exception: ${e}")
            onSignalTaskUpdatedCallback(
                taskId,
                7,
                callback,
                Bundle.EMPTY
            )
        }
    }

    internal suspend fun onSignalTaskUpdatedCallback(
        taskId: Int,
        state: Int,
        callback: IDataLayerSignalTaskCallback,
        bundle: Bundle
    ) {
        Log.i(
            TAG,
            "[SpeakerGetSignalDataApi] onSignalTaskUpdatedCallback($taskId, $state, $callback, $bundle)"
        )
        callback.onSignalTaskUpdated(taskId, state, bundle)
    }

    companion object {
        /**
         * Converts the content to a list of double numbers.
         *
         * @param content The content to be converted.
         * @return The list of converted double numbers.
         */
        @JvmStatic
        @VisibleForTesting
        internal fun convertContentToDoubleList(content: String): List<Double> {
            // For example "1.5,abc,2" splits into three pieces and yields [1.5, 2.0]; order is
            // kept and non-numeric pieces are skipped rather than failing.
            return content.split(",").mapNotNull { it.toDoubleOrNull() }
        }
    }
}
