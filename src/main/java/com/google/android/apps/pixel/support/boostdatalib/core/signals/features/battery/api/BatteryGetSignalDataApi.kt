/*
 * Gathers battery signals for a data-layer task and reports them through a callback. executeApi
 * checks the request Bundle, turns each requested method id into an OutputMethod, and hands the
 * list to executeBatteryApi. executeBatteryApi runs every fetcher concurrently under one shared
 * timeout and collects each serialized protobuf result under its output key. getBatteryHealth
 * reads from healthServiceHelper, and getBatteryUsage queries a content provider through
 * appContext. Both lateinit fields must be assigned before executeApi requests a method that uses
 * them.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants.ApiArgumentField
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.ApiOutputBatteryHealth
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.ApiOutputBatteryUsage
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.BatteryHealthData
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.BatteryUsage
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.internalhelper.constants.ApiInternalConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.HealthServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.data.HealthServiceOutput
import com.google.android.systemui.power.batteryhealth.HealthData
import java.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

class BatteryGetSignalDataApi : BaseSignalApi {

  /**
   * Read inside getBatteryUsage's try, so if this was never assigned the error comes back as an
   * API_EXCEPTION usage output.
   */
  lateinit var appContext: Context
  /**
   * Read by getBatteryHealth's `with` before its try starts, so if this was never assigned the
   * error reaches executeBatteryApi's catch and the whole call fails with API_EXCEPTION.
   */
  lateinit var healthServiceHelper: HealthServiceHelperImpl

  /**
   * Copies the helper's status into an ApiResponse. A null payload becomes the default
   * BatteryHealthData, so the data field is always set. A payload of another type makes the cast
   * throw, which the caller's catch turns into an error output.
   */
  private fun extractHealthData(output: HealthServiceOutput): ApiOutputBatteryHealth {
    return ApiOutputBatteryHealth.newBuilder()
      .setStatus(ApiResponse.newBuilder().setResult(output.status).build())
      .setData(
        (output.data as HealthData?)?.let { data ->
          BatteryHealthData.newBuilder()
            .setHealthIndex(data.healthIndex)
            .setPerformanceIndex(data.performanceIndex)
            .setCapacityIndex(data.capacityIndex)
            .setHealthStatus(data.healthStatus)
            .build()
        } ?: BatteryHealthData.getDefaultInstance()
      )
      .build()
  }

  private suspend fun getBatteryHealth(parameters: Bundle): ByteArray = with(healthServiceHelper) {
    Log.i("BdlLogger", "[BatteryGetSignalDataApi] getBatteryHealth: $parameters")
    // Bundle getters return false or 0 for absent keys, but executeApi only passes a caller bundle
    // after checking that all three keys are present.
    val useAlgorithm = parameters.getBoolean("input_battery_health_use_with_algorithm")
    val daysSinceThreshold = parameters.getInt("input_battery_health_argument_use_with_algorithm")
    val useNativeIfFailed =
      parameters.getBoolean("input_battery_health_use_native_method_if_use_with_algorithm_failed")
    try {
      val output =
        if (useAlgorithm) {
          getHealthDataWithAlgo(daysSinceThreshold)
        } else {
          // API_UNSPECIFIED is not API_COMPLETE_SUCCESS, so with the algorithm off the takeIf
          // below always falls through to getHealthData(). With the algorithm on, a success is
          // kept, and a failure is kept only while the native fallback is off.
          HealthServiceOutput(ApiResult.API_UNSPECIFIED, null)
        }
      // A failed algorithm result is returned as is unless the native fallback is allowed.
      extractHealthData(
          output.takeIf { it.status == ApiResult.API_COMPLETE_SUCCESS || (useAlgorithm && !useNativeIfFailed) }
            ?: getHealthData()
        )
        .toByteArray()
    } catch (ex: Exception) {
      (if (ex is SecurityException) "Invoke BatteryHealth permission issue: $ex" to ApiResult.API_PERMISSION_DENIED
      else "Invoke BatteryHealth error: $ex" to ApiResult.API_EXCEPTION)
        .let { (message, result) ->
          Log.e("BdlLogger", "[BatteryGetSignalDataApi] $message")
          // The error output carries only a status and message, with data left unset.
          ApiOutputBatteryHealth.newBuilder()
            .setStatus(
              ApiResponse.newBuilder()
                .setResult(result)
                .setErrorMessage(message)
                .build()
            )
            .build()
            .toByteArray()
        }
    }
  }

  /**
   * Queries with the caller's Bundle as query arguments and an empty projection. A null cursor is
   * not an error: it yields a success with an empty list.
   */
  private suspend fun getBatteryUsage(parameters: Bundle): ByteArray {
    Log.i("BdlLogger", "[BatteryGetSignalDataApi] getBatteryUsage: $parameters")
    return try {
      val usageList = mutableListOf<BatteryUsage>()
      appContext.contentResolver
        .query(ApiInternalConstants.BATTERY_USAGE_QUERY_URI, arrayOf<String>(), parameters, null)
        ?.use { cursor ->
          cursor.moveToFirst()
          // On an empty cursor moveToFirst leaves it after the last row, so the loop body is
          // skipped.
          while (!cursor.isAfterLast) {
            // getColumnIndexOrThrow throws when a column is missing, which discards the rows read
            // so far and reports API_EXCEPTION.
            usageList += BatteryUsage.newBuilder()
              .setUserId(cursor.getLong(cursor.getColumnIndexOrThrow("userId")))
              .setPackageName(cursor.getString(cursor.getColumnIndexOrThrow("packageName")))
              .setPercentage(cursor.getDouble(cursor.getColumnIndexOrThrow("percentage")))
              .setForegroundElapsedTimeInMilliseconds(cursor.getLong(cursor.getColumnIndexOrThrow("foregroundElapsedTime")))
              .setBackgroundElapsedTimeInMilliseconds(cursor.getLong(cursor.getColumnIndexOrThrow("backgroundElapsedTime")))
              .build()
            cursor.moveToNext()
          }
        }
      // Rows are ordered by descending percentage, so usages of 2.5 and 10.0 come out as 10.0
      // first.
      ApiOutputBatteryUsage.newBuilder()
        .setStatus(ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS).build())
        .addAllData(usageList.sortedByDescending(BatteryUsage::getPercentage))
        .build()
        .toByteArray()
    } catch (ex: Exception) {
      (if (ex is SecurityException) "Query BatteryUsage permission issue: $ex" to ApiResult.API_PERMISSION_DENIED
      else "Query BatteryUsage error: $ex" to ApiResult.API_EXCEPTION)
        .let { (message, result) ->
          Log.e("BdlLogger", "[BatteryGetSignalDataApi] $message")
          // Same error shape as the health path: a status with a message and no data list.
          ApiOutputBatteryUsage.newBuilder()
            .setStatus(
              ApiResponse.newBuilder()
                .setResult(result)
                .setErrorMessage(message)
                .build()
            )
            .build()
            .toByteArray()
        }
    }
  }

  /**
   * Pairs a fetcher with the Bundle it is called with. outputKey is the slot its bytes occupy in
   * the result Bundle.
   */
  internal data class OutputMethod(
    val outputKey: String,
    val executeMethod: suspend (Bundle) -> ByteArray?,
    val parameters: Bundle,
  )

  /**
   * Returns API_COMPLETE_SUCCESS with every fetcher's bytes, or a timeout or exception code with
   * only an error detail. No partial results are returned.
   */
  internal suspend fun executeBatteryApi(
    outputMethods: List<OutputMethod>,
    timeoutDuration: Duration,
  ): Pair<ApiResult, Bundle> =
    try {
      /**
       * Converts the java.time Duration by adding its seconds and nanos. For example, 1500 ms
       * becomes 1 s plus 500,000,000 ns, which is 1.5 s.
       */
      withTimeout(
        timeoutDuration.seconds.toDuration(DurationUnit.SECONDS) +
          timeoutDuration.nano.toDuration(DurationUnit.NANOSECONDS)
      ) {
        Bundle().also { fullResultBundle ->
          outputMethods
            .associate {
              // Every fetcher starts at once as a child of the timeout scope. If two entries share
              // a key, both run but only the later deferred stays in the map.
              it.outputKey to async { it.executeMethod(it.parameters) }
            }
            .let {
              // Waits for all children. If any throws, awaitAll rethrows and the catch below
              // handles it.
              it.values.awaitAll()
              // getCompleted is only valid after awaitAll has returned. A null result is stored as
              // a null byte array under its key.
              it.forEach { (key, deferred) -> fullResultBundle.putByteArray(key, deferred.getCompleted()) }
            }
        }
      }.let { ApiResult.API_COMPLETE_SUCCESS to it }
    } catch (ex: Exception) {
      // TimeoutCancellationException is itself a CancellationException, so only cancellation from
      // outside is rethrown. This lets the caller's cancellation propagate instead of being
      // reported as a result.
      if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
      Log.e("BdlLogger", "[BatteryGetSignalDataApi] exception: $ex")
      (if (ex is TimeoutCancellationException) ApiResult.API_TIMEOUT else ApiResult.API_EXCEPTION) to Bundle().also {
        it.putString("output_error_detail", ex.toString())
      }
    }

  /**
   * Validation runs in three chained stages, and the first non-success response is kept. Invalid
   * input is reported immediately, and nothing is fetched.
   */
  override suspend fun executeApi(
    taskId: Int,
    parameters: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i("BdlLogger", "[BatteryGetSignalDataApi] executeApi")
    Log.i("BdlLogger", "[BatteryGetSignalDataApi] validInputParameters")
    // Stage one requires a non-empty id array whose ids all appear in Method.map. For ids [a, b]
    // where only b is unmapped, the message is "Unsupported method IDs: [b].".
    val validatedInputResponse =
      (parameters.getIntArray("input_method_ids")
          ?.takeIf { it.isNotEmpty() }
          ?.filter { ApiArgumentField.Method.map[it] == null }
          ?.joinToString()
          ?.let { unsupportedMethodIds ->
            if (unsupportedMethodIds.isNotEmpty()) {
              ApiResponse.newBuilder()
                .setResult(ApiResult.API_INVALID_ARGUMENT)
                .setErrorMessage("Unsupported method IDs: [$unsupportedMethodIds].")
                .build()
            } else {
              ApiResponse.newBuilder()
                .setResult(ApiResult.API_COMPLETE_SUCCESS)
                .build()
            }
          }
          ?: ApiResponse.newBuilder()
            .setResult(ApiResult.API_INVALID_ARGUMENT)
            .setErrorMessage("The input key [input_method_ids] should not be null or empty.")
            .build())
        .let { response ->
          if (response.result != ApiResult.API_COMPLETE_SUCCESS) {
            response
          } else {
            // Stage two applies only when the health method is requested. It then requires the
            // health argument Bundle and all three of its keys. Missing keys are listed joined by
            // ", ".
            parameters.getIntArray("input_method_ids")
              ?.takeIf { it.isNotEmpty() }
              ?.takeIf {
                it.contains(ApiArgumentField.Method.INPUT_METHOD_BATTERY_HEALTH.id)
              }
              ?.let {
                parameters.getBundle("input_argument_battery_health")
                  ?.let { healthArguments ->
                    listOf(
                      "input_battery_health_use_with_algorithm",
                      "input_battery_health_argument_use_with_algorithm",
                      "input_battery_health_use_native_method_if_use_with_algorithm_failed",
                    ).filterNot(healthArguments::containsKey).takeIf { it.isNotEmpty() }?.joinToString(
                      prefix = "The input key [input_argument_battery_health] lacks some parameter keys:[",
                      postfix = "].",
                    )
                      ?.let {
                        ApiResponse.newBuilder()
                          .setResult(ApiResult.API_INVALID_ARGUMENT)
                          .setErrorMessage(it)
                          .build()
                      }
                      ?: ApiResponse.newBuilder()
                        .setResult(ApiResult.API_COMPLETE_SUCCESS)
                        .build()
                  }
                  ?: ApiResponse.newBuilder()
                    .setResult(ApiResult.API_INVALID_ARGUMENT)
                    .setErrorMessage(
                      "The input key [input_argument_battery_health] should be set when the method id exist."
                    )
                    .build()
              }
              ?: ApiResponse.newBuilder()
                .setResult(ApiResult.API_COMPLETE_SUCCESS)
                .build()
          }
        }
        .let { response ->
          if (response.result != ApiResult.API_COMPLETE_SUCCESS) {
            // Stage three lets the timeout be omitted, but a value that is present must be
            // positive. A wrong-typed value reads as 0 through getLong and is rejected.
            response
          } else if (
            parameters.containsKey("input_timeout_duration") &&
              parameters.getLong("input_timeout_duration") <= 0L
          ) {
            ApiResponse.newBuilder()
              .setResult(ApiResult.API_INVALID_ARGUMENT)
              .setErrorMessage("The input key [input_timeout_duration] should be greater than 0.")
              .build()
          } else {
            ApiResponse.newBuilder()
              .setResult(ApiResult.API_COMPLETE_SUCCESS)
              .build()
          }
        }
    // Stops before any fetch runs.
    if (validatedInputResponse.result != ApiResult.API_COMPLETE_SUCCESS) {
      Log.w(
        "BdlLogger",
        "[BatteryGetSignalDataApi] invalid input: ${validatedInputResponse.result}, message: ${validatedInputResponse.errorMessage}",
      )
      // Replies with a copy of the caller's parameters plus the error detail, leaving the original
      // Bundle untouched.
      callback.onSignalTaskUpdated(
        taskId,
        validatedInputResponse.resultValue,
        Bundle(parameters).also { it.putString("output_error_detail", validatedInputResponse.errorMessage) },
      )
      return
    }

    // The timeout is read in milliseconds and falls back to the default constant when absent. The
    // id list becomes one OutputMethod per mapped id, in input order.
    val (apiResult, resultBundle) =
      Pair(
        Duration.ofMillis(
          parameters.getLong(
            "input_timeout_duration",
            ApiArgumentValueConstants.DEFAULT_TIMEOUT_DURATION_VALUE.toMillis(),
          )
        ),
        (parameters.getIntArray("input_method_ids")?.toList() ?: ApiArgumentValueConstants.DEFAULT_METHOD_IDS_VALUE)
          .filter { ApiArgumentField.Method.map[it] != null }
          .map { methodId ->
            when (requireNotNull(ApiArgumentField.Method.map[methodId])) {
              // Battery usage always runs with the default argument Bundle, whatever the caller
              // supplied.
              ApiArgumentField.Method.INPUT_METHOD_BATTERY_USAGE ->
                OutputMethod(
                  "output_battery_usage",
                  ::getBatteryUsage,
                  ApiArgumentValueConstants.DEFAULT_ARGUMENT_BATTERY_USAGE,
                )
              // Battery health uses the caller's argument Bundle when present and the default
              // otherwise.
              ApiArgumentField.Method.INPUT_METHOD_BATTERY_HEALTH ->
                OutputMethod(
                  "output_battery_health",
                  ::getBatteryHealth,
                  parameters.getBundle("input_argument_battery_health")
                    ?: ApiArgumentValueConstants.DEFAULT_ARGUMENT_BATTERY_HEALTH,
                )
            }
          },
      ).let { (timeoutDuration, outputMethodList) ->
        executeBatteryApi(outputMethods = outputMethodList, timeoutDuration = timeoutDuration)
      }
    // Reports the numeric enum value together with either the outputs or the error detail.
    callback.onSignalTaskUpdated(taskId, apiResult.number, resultBundle)
  }

  /**
   * Identifies this API to the service with the fixed id 1.
   */
  override fun getServiceApiId(): Int {
    return 1
  }
}
