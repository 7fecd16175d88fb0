/*
 * Builds a serialized list of charging-session records and writes it back into the caller's own
 * Bundle under "output_charging_status_history". invoke first picks a lookback duration from the
 * bundle. It then queries a content provider through the receiver's app context and turns each
 * cursor row into a ChargingStatusHistory using the receiver's cursor readers and flag decoder. It
 * narrows the rows with the receiver's start-timestamp filter. Every exit path writes an
 * ApiOutputChargingStatusHistoryList whose status tells the caller whether the query succeeded,
 * was denied permission or failed in some other way.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputChargingStatusHistoryList
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ChargingStatusHistory
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.constants.ApiInternalConstants
import java.time.Duration
import java.time.Instant

class ChargingStatusHistoryMethod(private val receiver: ChargingGetSignalDataApi) {
  /**
   * Nothing is returned; the caller reads the encoded result from the same Bundle it passed in,
   * which this method mutates.
   */
  suspend operator fun invoke(inputBundle: Bundle) {
    // Declared outside the try so the catch blocks can still serialize it; after a throw it holds
    // whatever rows were built before the failure, unfiltered.
    val chargingStatusHistoryList = ArrayList<ChargingStatusHistory>()
    // Decode inputBundle
    var input_days_as_of_now = ApiArgumentValueConstants.DEFAULT_DURATION_AS_OF_NOW_VALUE
    // The integer is taken as a count of days, so input_days_as_of_now = 3 becomes
    // Duration.ofDays(3), that is 72 hours.
    if (inputBundle.containsKey("input_days_as_of_now")) {
      input_days_as_of_now = Duration.ofDays(
        inputBundle.getInt("input_days_as_of_now").toLong()
      )
    }
    var input_seconds_as_of_now = ApiArgumentValueConstants.DEFAULT_DURATION_AS_OF_NOW_VALUE
    if (inputBundle.containsKey("input_seconds_as_of_now")) {
      input_seconds_as_of_now = Duration.ofSeconds(
        inputBundle.getInt("input_seconds_as_of_now").toLong()
      )
    }
    // Use the duration which is not the default.
    val inputDurationAsOfNow =
      if (input_days_as_of_now != ApiArgumentValueConstants.DEFAULT_DURATION_AS_OF_NOW_VALUE) {
        // Days win whenever they differ from the default, so a bundle with days = 1 and seconds =
        // 600 uses one day; seconds are used only when days are absent or equal the default.
        input_days_as_of_now
      } else {
        input_seconds_as_of_now
      }

    try {
      // Decode CSI data.
      val apiResultStatusBuilder = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS)
      // Built before the query because both the empty-result return and the normal path reuse this
      // success status; each catch block builds its own.
      val apiResultStatus: ApiResponse = apiResultStatusBuilder.build()

      // A SecurityException from this query goes to the first catch as API_PERMISSION_DENIED; any
      // other exception goes to the second as API_EXCEPTION.
      val cursor: Cursor? = receiver.appContext.contentResolver.query(
        ApiInternalConstants.CHARGE_SESSION_QUERY_URI,
        /* projection= */ arrayOf(),
        /* queryArgs= */ Bundle(),
        /* cancellationSignal= */ null,
      )
      // A null cursor and a zero-row cursor are handled the same way: the caller gets a success
      // status with an empty list, and the filter is never called.
      if ((cursor == null) || (cursor.getCount() == 0)) {
        try {
          // Generate output bundle
          val outputBuilder = ApiOutputChargingStatusHistoryList.newBuilder()
          outputBuilder.setStatus(apiResultStatus)
          outputBuilder.addAllData(chargingStatusHistoryList)
          val outputBytes: ByteArray = outputBuilder.build().toByteArray()
          inputBundle.putByteArray(
            "output_charging_status_history",
            outputBytes
          )
          return
        }  finally {
          // Closes a non-null but empty cursor, because on this path the use block below is never
          // reached.
          if (cursor != null) {
            cursor.close()
          }
        }
      }

      // Kotlin smart-casts cursor to non-null here because the branch above always returns; use
      // closes the cursor whether the loop finishes or throws.
      cursor.use { cursor_closable -> 
        cursor_closable.moveToFirst()
        // isAfterLast turns true only after moveToNext steps past the last row, so the moveToNext
        // at the end of each pass is what ends the loop.
        while (!cursor_closable.isAfterLast()) {
          val chargingStatusHistoryBuilder = ChargingStatusHistory.newBuilder()
          val startTimeStamp = receiver.cursorGetLong(cursor_closable, "start_timestamp")
          chargingStatusHistoryBuilder.setStartTimestamp(startTimeStamp)
          val completed = receiver.cursorGetInt(cursor_closable, "completed")
          chargingStatusHistoryBuilder.setCompleted(completed)
          val batteryLevelStart = receiver.cursorGetInt(cursor_closable, "battery_level_start")
          chargingStatusHistoryBuilder.setBatteryLevelStart(batteryLevelStart)
          val batteryLevelEnd = receiver.cursorGetInt(cursor_closable, "battery_level_end")
          chargingStatusHistoryBuilder.setBatteryLevelEnd(batteryLevelEnd)
          val chargeDuration = receiver.cursorGetLong(cursor_closable, "charge_duration")
          chargingStatusHistoryBuilder.setChargeDuration(chargeDuration)
          val adapterType = receiver.cursorGetInt(cursor_closable, "adapter_type")
          chargingStatusHistoryBuilder.setAdapterType(adapterType)
          val adapterMaxCurrentUa = receiver.cursorGetLong(cursor_closable, "adapter_max_current_ua")
          chargingStatusHistoryBuilder.setAdapterMaxCurrentUa(adapterMaxCurrentUa)
          val adapterMaxVoltageUv = receiver.cursorGetLong(cursor_closable, "adapter_max_voltage_uv")
          chargingStatusHistoryBuilder.setAdapterMaxVoltageUv(adapterMaxVoltageUv)
          val predictionAttempted = receiver.cursorGetInt(cursor_closable, "prediction_attempted")
          chargingStatusHistoryBuilder.setPredictionAttempted(predictionAttempted)
          val predictionDuration = receiver.cursorGetInt(cursor_closable, "prediction_duration")
          chargingStatusHistoryBuilder.setPredictionDuration(predictionDuration)
          val effectiveChargingTime = receiver.cursorGetInt(cursor_closable, "effective_charging_time")
          chargingStatusHistoryBuilder.setEffectiveChargingTime(effectiveChargingTime)
          val batteryMinTemperature = receiver.cursorGetInt(cursor_closable, "battery_min_temperature")
          chargingStatusHistoryBuilder.setBatteryMinTemperature(batteryMinTemperature)
          val batteryMaxTemperature = receiver.cursorGetInt(cursor_closable, "battery_max_temperature")
          chargingStatusHistoryBuilder.setBatteryMaxTemperature(batteryMaxTemperature)
          // The raw flag word is stored as csiFlags and also decoded by receiver.decodeCSIFlag, so
          // each message carries both the bits and their statuses.
          val csiFlags = receiver.cursorGetLong(cursor_closable, "csi_flags")
          chargingStatusHistoryBuilder.setCsiFlags(csiFlags)
          // Decode the flag into the charging statuses.
          val chargingStatus = receiver.decodeCSIFlag(
            receiver.cursorGetLong(cursor_closable, "csi_flags")
          )
          chargingStatusHistoryBuilder.setCsiStatuses(chargingStatus)
          chargingStatusHistoryList.add(chargingStatusHistoryBuilder.build())
          cursor_closable.moveToNext()
        }
      }

      // Filter the data by start time stamp against the requested duration.
      val currentTime = Instant.now()
      // Instant.now() is taken once and passed in, so every row is measured against the same
      // moment.
      val chargingStatusHistoryListAfterFiltering =
        receiver.filterByStartTimeStamp(
          chargingStatusHistoryList,
          /* inputDurationAsOfNow= */ inputDurationAsOfNow,
          /* currentTime= */ currentTime,
        )
      Log.i(
        "BdlLogger",
        "[ChargingGetSignalDataApi] chargingStatusHistoryList size: ${chargingStatusHistoryListAfterFiltering.size}"
      )
      // Generate output bundle
      val outputBuilder = ApiOutputChargingStatusHistoryList.newBuilder()
      outputBuilder.setStatus(apiResultStatus)
      outputBuilder.addAllData(chargingStatusHistoryListAfterFiltering)
      val outputBytes: ByteArray = outputBuilder.build().toByteArray()
      // Only this path sends the filtered list; the early return and both catch blocks send
      // chargingStatusHistoryList as it stands.
      inputBundle.putByteArray(
        "output_charging_status_history",
        outputBytes
      )
    } catch (e: SecurityException) {
      // This clause must come before the general Exception clause, which would otherwise take the
      // SecurityException and report API_EXCEPTION instead.
      Log.e("BdlLogger", "[ChargingGetSignalDataApi] Query CSI data permission issue: ${e}")
      // Add API result if CSI data permission issue exists.
      val apiResultStatusBuilder = ApiResponse.newBuilder().setResult(ApiResult.API_PERMISSION_DENIED)
      val apiResultStatus: ApiResponse = apiResultStatusBuilder.build()
      // Generate output bundle
      val outputBuilder = ApiOutputChargingStatusHistoryList.newBuilder()
      outputBuilder.setStatus(apiResultStatus)
      outputBuilder.addAllData(chargingStatusHistoryList)
      val outputBytes: ByteArray = outputBuilder.build().toByteArray()
      inputBundle.putByteArray(
        "output_charging_status_history",
        outputBytes
      )
    } catch (e: Exception) {
      Log.e("BdlLogger", "[ChargingGetSignalDataApi] Query CSI data error: ${e}")
      // Add API result if querying CSI data fails.
      val apiResultStatusBuilder = ApiResponse.newBuilder().setResult(ApiResult.API_EXCEPTION)
      val apiResultStatus: ApiResponse = apiResultStatusBuilder.build()
      // Generate output bundle
      val outputBuilder = ApiOutputChargingStatusHistoryList.newBuilder()
      outputBuilder.setStatus(apiResultStatus)
      outputBuilder.addAllData(chargingStatusHistoryList)
      val outputBytes: ByteArray = outputBuilder.build().toByteArray()
      inputBundle.putByteArray(
        "output_charging_status_history",
        outputBytes
      )
    }
  }
}
