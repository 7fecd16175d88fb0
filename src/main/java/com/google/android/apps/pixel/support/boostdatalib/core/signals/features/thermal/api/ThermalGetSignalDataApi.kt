/*
 * Serves thermal signal requests. executeApi picks one of three methods by the integer method ID
 * in the input bundle. Each method reads from a content provider through appContext and writes its
 * result back into that same bundle. executeTurboThermalHistoryApi runs the read under a timeout
 * and reports a status code to the callback. History rows and events are packed into protocol
 * buffer messages and stored as serialized byte arrays, while the current temperature is stored as
 * a float.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.api

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.constants.ApiArgumentField
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto.ThermalEvent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto.ThermalEvents
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto.ThermalHistoryEntries
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto.ThermalHistoryEntry
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.internalhelper.constants.ApiInternalConstants

import java.time.Duration

import kotlin.time.toKotlinDuration

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class ThermalGetSignalDataApi : BaseSignalApi {
    /**
     * Must be assigned before executeApi runs. If it is still unset, the access inside a method
     * lambda throws within the try of executeTurboThermalHistoryApi and is reported as status 7.
     */
    lateinit var appContext: Context
    override fun getServiceApiId(): Int {
        return 1
    }

    override suspend fun executeApi(pId: Int, inputData: Bundle, callback: IDataLayerSignalTaskCallback) {
        Log.i("BdlLogger", "[ThermalGetSignalDataApi] executeApi")
        val methodId = inputData.getInt("input_method_id")
        // Matches on each entry's id field rather than its ordinal. A missing input_method_id key
        // reads as 0 and is looked up like any other value.
        val methodIdEnum = ApiArgumentField.MethodId.entries.find { it.id == methodId }
        if (methodIdEnum == null) {
            Log.w("BdlLogger", "[ThermalGetSignalDataApi] unsupported method ID: $methodId")
            // 5: unsupported method
            callback.onSignalTaskUpdated(pId, 5, inputData)
            return
        }
        when (methodIdEnum) {
            // Each branch hands a lambda to executeTurboThermalHistoryApi, which calls it with
            // inputData itself. The outputs are therefore written into the request bundle that is
            // later passed to the callback.
            ApiArgumentField.MethodId.CURRENT_TEMPERATURE -> executeTurboThermalHistoryApi(pId, inputData, { fillWith ->
                var temperature : Number? = null
                val bundle = appContext.contentResolver.call(
                    ApiInternalConstants.TEMPERATURE_QUERY_URI,
                    "method_current_temperature",
                    null,
                    null
                )
                // A null reply from the provider leaves out output_current_temperature, but the
                // request still reports completed.
                if (bundle != null) {
                    if (bundle.containsKey("temperature")) {
                        temperature = bundle.getFloat("temperature")
                    }
                    // temperature stays null only when the reply lacks the temperature key, and
                    // then no output key is written.
                    if (temperature != null) {
                        fillWith.putFloat("output_current_temperature", temperature.toFloat())
                    }
                    Log.i("BdlLogger", "[ThermalGetSignalDataApi] temperature = $temperature")
                }
            }, callback)
            ApiArgumentField.MethodId.THERMAL_HISTORY -> executeTurboThermalHistoryApi(pId, inputData, { fillWith ->
                val cursor = appContext.contentResolver.query(
                    ApiInternalConstants.THERMAL_HISTORY_QUERY_URI,
                    arrayOf<String>(),
                    Bundle(),
                    null
                )
                val outputThermalHistoryEntries = ThermalHistoryEntries.newBuilder()
                // A null cursor skips the loop, so an empty ThermalHistoryEntries message is still
                // serialized and returned.
                cursor?.apply {
                    // moveToFirst returns false for an empty result, which also yields zero
                    // entries.
                    if (moveToFirst()) {
                        do {
                            try {
                                // getColumnIndexOrThrow throws IllegalArgumentException when a
                                // column is missing. The catch below drops just that row, and the
                                // do-while moves on to the next one.
                                val startTimestamp = getLong(getColumnIndexOrThrow("startTimestamp"))
                                val thermalTier = getInt(getColumnIndexOrThrow("thermalTier"))
                                val temperature = getFloat(getColumnIndexOrThrow("temperatureCelsius"))
                                val thermalHistoryEntry = ThermalHistoryEntry.newBuilder().apply {
                                    historyTimestampMillis = startTimestamp
                                    historyTemperatureTier = thermalTier
                                    historyTemperature = temperature
                                }.build()
                                outputThermalHistoryEntries.addEntries(thermalHistoryEntry)
                            }  catch (e: IllegalArgumentException) {
                                Log.i("BdlLogger", "[ThermalGetSignalDataApi] error reading row. exception: $e")
                            }
                        } while (moveToNext())
                    }
                }
                cursor?.close()
                Log.i("BdlLogger", "[ThermalGetSignalDataApi] historyEntries.entriesCount = ${outputThermalHistoryEntries.entriesCount}")
                fillWith.putByteArray("output_thermal_history_entries", outputThermalHistoryEntries.build().toByteArray())
            }, callback)
            ApiArgumentField.MethodId.THERMAL_EVENTS -> executeTurboThermalHistoryApi(pId, inputData, { fillWith ->
                val cursor = appContext.contentResolver.query(
                    ApiInternalConstants.THERMAL_EVENT_QUERY_URI,
                    arrayOf<String>(),
                    Bundle(),
                    null
                )
                val outputThermalEvents = ThermalEvents.newBuilder()
                cursor?.apply {
                    if (moveToFirst()) {
                        do {
                            try {
                                // requireNotNull also throws IllegalArgumentException, so a row
                                // with a null event name is skipped by the same catch as a row
                                // with a missing column.
                                val thermalEvent =
                                    requireNotNull(getString(getColumnIndexOrThrow("thermalEvent"))) { "thermalEvent is null" }
                                val eventTimestamp =
                                    getLong(getColumnIndexOrThrow("timestamp"))
                                val thermalEventItem = ThermalEvent.newBuilder().apply {
                                    eventName = thermalEvent
                                    eventTimestampMillis = eventTimestamp
                                }.build()
                                outputThermalEvents.addEvents(thermalEventItem)
                            } catch (e: IllegalArgumentException) {
                                Log.i(
                                    "BdlLogger",
                                    "[ThermalGetSignalDataApi] error reading row. exception: $e"
                                )
                            }
                        } while (moveToNext())
                    }
                }
                cursor?.close()
                Log.i(
                    "BdlLogger",
                    "[ThermalGetSignalDataApi] thermalEvents.eventsCount = ${outputThermalEvents.eventsCount}"
                )
                // The message is serialized even when it has no events, so a completed request
                // always carries the output_thermal_events key.
                fillWith.putByteArray(
                    "output_thermal_events",
                    outputThermalEvents.build().toByteArray()
                )
            }, callback)
        }
    }

    suspend fun executeTurboThermalHistoryApi(
        pId: Int,
        inputData: Bundle,
        apiFunction: suspend (fillWith: Bundle) -> Unit,
        callback: IDataLayerSignalTaskCallback
    ) {
        var timeoutDuration: Duration = ApiArgumentValueConstants.DEFAULT_TIMEOUT_DURATION_VALUE
        // The value is taken as milliseconds: 2500 gives Duration.ofMillis(2500), which is 2.5
        // seconds. Without the key, the default duration applies.
        if (inputData.containsKey("input_timeout_duration")) {
            timeoutDuration =
                Duration.ofMillis(inputData.getLong("input_timeout_duration"))
        }
        try {
            withTimeout(
                timeoutDuration.toKotlinDuration()
            ) {
                // inputData is passed as fillWith, so whatever the lambda stores is in the bundle
                // sent with status 1.
                apiFunction(inputData)
                // 1: completed
                callback.onSignalTaskUpdated(pId, 1, inputData)
            }
        } catch (e: Exception) {
            Log.e("BdlLogger", "[ThermalGetSignalDataApi] exception = $e")
            // TimeoutCancellationException is an Exception subclass, so it reaches this catch. It
            // must be tested before the else branch to produce status 6 rather than 7. Row-level
            // IllegalArgumentExceptions never arrive here because the cursor loops catch them.
            when (e) {
                is TimeoutCancellationException -> {
                    // 6: timed out
                    callback.onSignalTaskUpdated(pId, 6, inputData)
                }
                // 7: failed with another exception
                else -> callback.onSignalTaskUpdated(pId, 7, inputData)
            }
        }
    }

}
