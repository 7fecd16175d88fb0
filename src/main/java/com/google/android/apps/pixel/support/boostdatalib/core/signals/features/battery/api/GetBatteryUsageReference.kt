/*
 * Reads per-app battery usage rows from a content provider and returns them as a serialized proto.
 * The query goes through the app context's content resolver to BATTERY_USAGE_QUERY_URI, with the
 * caller's bundle as query arguments. Each row becomes a BatteryUsage entry, and the entries are
 * sorted and wrapped in a success response. Exceptions raised while querying or building are
 * caught and encoded as a response carrying an error status and message.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.apiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.BatteryUsage
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.apiOutputBatteryUsage
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.batteryUsage
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.internalhelper.constants.ApiInternalConstants

suspend fun BatteryGetSignalDataApi.getBatteryUsage(params: Bundle?): ByteArray {
  Log.i("BdlLogger", "[BatteryGetSignalDataApi] getBatteryUsage: $params")
  return try {
    val entries = mutableListOf<BatteryUsage>()
    // A null cursor skips the use block, so the result is a success response with an empty list.
    appContext
      .contentResolver
      .query(ApiInternalConstants.BATTERY_USAGE_QUERY_URI, arrayOf(), params, null)
      ?.use { cursor ->
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
          // A missing column makes getColumnIndexOrThrow throw, which the catch below reports as
          // API_EXCEPTION.
          val userId = cursor.getColumnIndexOrThrow("userId")
          val packageName = cursor.getColumnIndexOrThrow("packageName")
          val percentage = cursor.getColumnIndexOrThrow("percentage")
          val fgElapsedTime = cursor.getColumnIndexOrThrow("foregroundElapsedTime")
          val bgElapsedTime = cursor.getColumnIndexOrThrow("backgroundElapsedTime")

          val result = batteryUsage {
            this.userId = cursor.getLong(userId)
            this.packageName = cursor.getString(packageName)
            this.percentage = cursor.getDouble(percentage)
            this.foregroundElapsedTimeInMilliseconds = cursor.getLong(fgElapsedTime)
            this.backgroundElapsedTimeInMilliseconds = cursor.getLong(bgElapsedTime)
          }
          entries.add(result)
          cursor.moveToNext()
        }
      }
    apiOutputBatteryUsage {
        status = apiResponse { result = ApiResponse.ApiResult.API_COMPLETE_SUCCESS }
        // Highest share comes first; for example, 12.5 is placed before 3.0.
        data.addAll(entries.sortedByDescending { it.percentage })
      }
      .toByteArray()
  } catch (e: Exception) {
    val errorMessage: String
    val apiResult: ApiResponse.ApiResult
    // Only a SecurityException maps to API_PERMISSION_DENIED; every other exception maps to
    // API_EXCEPTION.
    if (e is SecurityException) {
      errorMessage = "Query BatteryUsage permission issue: $e"
      apiResult = ApiResponse.ApiResult.API_PERMISSION_DENIED
    } else {
      errorMessage = "Query BatteryUsage error: $e"
      apiResult = ApiResponse.ApiResult.API_EXCEPTION
    }
    Log.e("BdlLogger", "[BatteryGetSignalDataApi] $errorMessage")
    // The error response has no data entries, only the status with its result and message.
    apiOutputBatteryUsage {
        status = apiResponse {
          result = apiResult
          this.errorMessage = errorMessage
        }
      }
      .toByteArray()
  }
}
