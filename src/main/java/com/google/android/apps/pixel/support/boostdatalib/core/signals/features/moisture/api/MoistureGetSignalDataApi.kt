/*
 * Reads one moisture-intrusion reading from a device sensor and reports it to a callback.
 * executeApi takes a timeout from the input bundle, calls executeMoistureApi, and passes the
 * returned result code and bundle to onSignalTaskUpdated. executeMoistureApi finds the sensor by
 * its string type, registers a listener inside a callbackFlow, and waits under withTimeout for the
 * first event, mapping 0 to dry and 1 to wet. appContext must be assigned before executeApi runs.
 * Each outcome returns a copy of the input bundle with either a status or an error detail added.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.api

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.clienthelper.constants.ApiArgumentField
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger
import java.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout

class MoistureGetSignalDataApi: BaseSignalApi {

  /**
   * Read by executeMoistureApi; if it is not assigned first, lateinit access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var appContext: Context

  override suspend fun executeApi(
    clientId: Int,
    input: Bundle,
    callback: IDataLayerSignalTaskCallback
  ) {

    Log.i("BdlLogger", Logger.getLogMessage(
      "MoistureGetSignalDataApi",
      "executeApi"))

    // The timeout is given in milliseconds, and the default applies only when the key is absent;
    // for example, 5000 becomes a five-second wait.
    val timeoutDuration =
      Duration.ofMillis(
        input.getLong(
          "input_timeout_duration",
          ApiArgumentValueConstants.DEFAULT_TIMEOUT_DURATION_VALUE.toMillis()))
    Log.i(
      "BdlLogger", Logger.getLogMessage(
      "MoistureGetSignalDataApi",
      "timeout Duration (milliseconds): ${timeoutDuration.toMillis()}"))

    val apiResultsPair = executeMoistureApi(input, timeoutDuration)
    val (apiResult, output) = apiResultsPair
    callback.onSignalTaskUpdated(
      clientId, apiResult.number, output)
  }

  internal suspend fun executeMoistureApi(
    input: Bundle, timeoutDuration: Duration,
  ): Pair<ApiResponse.ApiResult, Bundle> {

    // Early returns for a missing manager or sensor keep API_UNSUPPORTED. Each path copies output
    // with Bundle(output) before adding keys, so the caller's input bundle is not written to.
    var apiResult = ApiResponse.ApiResult.API_UNSUPPORTED
    var output = input

    val context = appContext
    val sensorManager = context.getSystemService(SensorManager::class.java)
    if (sensorManager == null) {
      Log.e("BdlLogger", "[MoistureGetSignalDataApi] SensorManager is null")
      return apiResult to Bundle(output).apply {
        putString("output_error_detail", "SensorManager is null")
      }
    }

    // Sensors are matched by string type, and the first match in the full list is used.
    val sensor =
      sensorManager.getSensorList(Sensor.TYPE_ALL).firstOrNull {
        it.stringType == "com.google.sensor.moisture_intrusion"
      }
    if (sensor == null) {
      Log.w("BdlLogger", "[MoistureGetSignalDataApi] Sensor not found")
      return apiResult to Bundle(output).apply {
        putString("output_error_detail", "Sensor not found")
      }
    }

    try {
      // Converts the java.time Duration to a Kotlin Duration by adding its seconds and nano parts;
      // for example, 1500 ms gives 1 s plus 500,000,000 ns, which is 1.5 s.
      val result = withTimeout(
        timeoutDuration.seconds.toDuration(DurationUnit.SECONDS) +
          timeoutDuration.nano.toDuration(DurationUnit.NANOSECONDS)) {
        callbackFlow<Int> {
          val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
              // Only the first two values are logged
              val values: List<Float> =
                if (2 < event.values.size) {
                  buildList {
                    for ((i, value) in event.values.withIndex()) {
                      add(value)
                      if (i + 1 == 2) break
                    }
                  }
                } else {
                  event.values.toList()
                }

              Log.i("BdlLogger", "[MoistureGetSignalDataApi] Sensor changed event: ${values.toList()}")

              val value = event.values.firstOrNull()

              // Only the first value decides the status. An empty array gives null, and null or
              // any value other than 0 or 1 falls to UNKNOWN.
              val status = when (value) {
                0f -> ApiArgumentField.MoistureStatus.DRY.value
                1f -> ApiArgumentField.MoistureStatus.WET.value

                else -> {
                  Log.e("BdlLogger", "[MoistureGetSignalDataApi] Sensor returned unexpected value: $value")
                  ApiArgumentField.MoistureStatus.UNKNOWN.value
                }
              }

              // One event is enough, so close() ends the flow, which runs awaitClose and
              // unregisters the listener.
              trySend(status)
              close()
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
          }

          val result = sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
          Log.i("BdlLogger", Logger.getLogMessage(
            "MoistureGetSignalDataApi",
            "Sensor listener registered: $result, ${listener.hashCode()}",
          ))
          // Sending ERROR and closing ends the flow at once, so a failed registration does not
          // wait out the timeout.
          if (!result) {
            Log.e("BdlLogger", Logger.getLogMessage(
              "MoistureGetSignalDataApi",
              "Failed to register sensor listener",
            ))
            trySend(ApiArgumentField.MoistureStatus.ERROR.value)
            close()
          }

          // Suspends until the channel is closed or the collector is cancelled, as on timeout, and
          // unregisters the listener in either case.
          awaitClose {
            sensorManager.unregisterListener(listener, sensor)
            Log.i("BdlLogger", "[MoistureGetSignalDataApi] Sensor listener is unregistered: ${listener.hashCode()}")
          }
        }.firstOrNull()
      }

      // ERROR means registration failed. Any other result, including null from a flow that closed
      // without a value, counts as success, and the stored status falls back to UNKNOWN when it
      // matches no entry.
      if (result != ApiArgumentField.MoistureStatus.ERROR.value) {
        apiResult = ApiResponse.ApiResult.API_COMPLETE_SUCCESS
        output = Bundle(output).apply {
          putInt(
            "output_moisture_intrusion_status",
            ApiArgumentField.MoistureStatus.entries.firstOrNull { result != null && it.value == result }?.value
              ?: ApiArgumentField.MoistureStatus.UNKNOWN.value
          )
        }
      } else {
        output = Bundle(output).apply {
          putString("output_error_detail", "Failed to register sensor listener")
        }
        // apiResult is still API_UNSUPPORTED here.
        return apiResult to output
      }
    } catch (e: Exception) {
      // Ordinary cancellation is rethrown so it reaches the caller. A timeout is a
      // TimeoutCancellationException, which is a CancellationException subtype, so it is excluded
      // first and reported as API_TIMEOUT.
      if (e is CancellationException && e !is TimeoutCancellationException) throw e
      Log.e("BdlLogger", "[MoistureGetSignalDataApi] Exception: $e")
      apiResult = when(e) {
        is TimeoutCancellationException -> ApiResponse.ApiResult.API_TIMEOUT
        else -> ApiResponse.ApiResult.API_EXCEPTION
      }
      output = Bundle(output).apply {
        putString("output_error_detail", e.toString())
      }
    }

    return apiResult to output
  }


  override fun getServiceApiId(): Int {
    return 1
  }
}
