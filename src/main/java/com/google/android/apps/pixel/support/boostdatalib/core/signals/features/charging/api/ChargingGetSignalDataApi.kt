package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.BatteryManager
import android.os.Bundle
import android.os.ServiceSpecificException
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputBoolean
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants.ApiArgumentField
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputChargingStatusHistoryList
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputWirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ChargingStatusHistory
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.`ChargingStatusHistory$CSIStatus` as CSIStatus
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockType
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.constants.ApiInternalConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.HealthServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger

import java.time.Duration
import java.time.Instant

import kotlin.time.toKotlinDuration

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

import vendor.google.wireless_charger.AlignInfo
import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.DockPresent
import vendor.google.wireless_charger.IWirelessCharger
import vendor.google.wireless_charger.PhoneInfo

/**
 * API implementation for retrieving charging related signal data.
 *
 * This class is responsible for querying the system battery state, the charge session content
 * provider and internal services (like [WirelessChargerServiceHelperImpl]) to collect diagnostic
 * data related to charging such as cycle count, plugged-in status, charging history, and wireless
 * charger details.
 */
class ChargingGetSignalDataApi : BaseSignalApi {
  companion object {
    private const val LOG_TAG = "BdlLogger"
    private const val TAG = "ChargingGetSignalDataApi"
    private const val HAL_TAG = "HalServiceHelperImpl"

    // Signal task status values reported to the callback.
    private const val SIG_DATA_TASK_STATUS_SUCCEEDED = 1
    private const val SIG_DATA_TASK_STATUS_INVALID_INPUT = 5
    private const val SIG_DATA_TASK_STATUS_TIMEOUT = 6
    private const val SIG_DATA_TASK_STATUS_FAILED = 7
  }

  /**
   * These must be assigned before executeApi runs. An unassigned property throws from inside the
   * sub-functions, which surfaces as FAILED. Inside getChargingStatusHistory it instead yields
   * API_EXCEPTION in that output.
   */
  lateinit var appContext: Context

  lateinit var wlcServiceHelper: WirelessChargerServiceHelperImpl

  lateinit var healthServiceHelper: HealthServiceHelperImpl

  /**
   * Entry point for executing the Charging API signal task.
   *
   * Retrieves the requested method IDs from the [signalApiParams], resolves them to executable
   * functions, and delegates execution to [executeChargingApi].
   *
   * @param requestId ID of the signal task request, reported back to the callback.
   * @param signalApiParams Contains `input_method_ids` to specify which signals to fetch.
   * @param callback Callback to report the task status.
   */
  override suspend fun executeApi(
    requestId: Int,
    signalApiParams: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i(LOG_TAG, Logger.getLogMessage(TAG, "executeApi"))

    // A missing array, not an empty one, is the only case rejected here as invalid input.
    val methodIds: List<Int> =
      signalApiParams.getIntArray("input_method_ids")?.toList()
        ?: run {
          Log.w(LOG_TAG, Logger.getLogMessage(TAG, "No method ID input"))
          callback.onSignalTaskUpdated(
            requestId,
            SIG_DATA_TASK_STATUS_INVALID_INPUT,
            signalApiParams,
          )
          return
        }

    // Validate that all requested method IDs are supported.
    val unsupportedMethodIds =
      methodIds.filterNot { it in ApiArgumentField.Method.entries.map { it.id } }
    if (unsupportedMethodIds.isNotEmpty()) {
      Log.w(LOG_TAG, "[$TAG] Unsupported method IDs: $unsupportedMethodIds")
      callback.onSignalTaskUpdated(
        requestId,
        SIG_DATA_TASK_STATUS_INVALID_INPUT,
        signalApiParams,
      )
      return
    }

    // Functions keep the order of methodIds. A repeated ID runs its function more than once, and
    // each run writes the same output key.
    val chargingApiFunctions: List<suspend (Bundle) -> Unit> =
      methodIds.map { methodId ->
        when (requireNotNull(ApiArgumentField.Method.map[methodId])) {
          ApiArgumentField.Method.IS_INCOMPATIBLE_CHARGER -> this::getIncompatibleChargerData
          ApiArgumentField.Method.CHARGING_CYCLE_COUNT -> this::getChargingCycleCount
          ApiArgumentField.Method.PLUGGED_IN_STATUS -> this::getPluggedInStatus
          ApiArgumentField.Method.CHARGING_STATUS_HISTORY -> this::getChargingStatusHistory
          ApiArgumentField.Method.ALIGN_INFO -> this::getWirelessChargerAlignInfo
          ApiArgumentField.Method.QI_SPEC -> this::getWirelessChargerQiSpec
          ApiArgumentField.Method.DOCK_COMPATIBILITY -> this::getWirelessChargerDockCompatibility
          ApiArgumentField.Method.DOCK_PRESENT -> this::getWirelessChargerDockPresent
        }
      }

    executeChargingApi(requestId, signalApiParams, chargingApiFunctions, callback)
  }

  /**
   * Core execution logic for the Charging API.
   *
   * Executes the given list of functions as parallel coroutines with a specified timeout. Reports
   * success, timeout, or failure status back to the callback.
   *
   * @param requestId ID of the signal task request, reported back to the callback.
   * @param signalApiParams Source of timeout duration and destination of the results.
   * @param executeApiAndUpdateBundle List of suspending functions to execute.
   * @param callback Callback for status updates.
   */
  suspend fun executeChargingApi(
    requestId: Int,
    signalApiParams: Bundle,
    executeApiAndUpdateBundle: List<suspend (Bundle) -> Unit>,
    callback: IDataLayerSignalTaskCallback,
  ) {
    // input_timeout_duration is read as milliseconds, so 5000 means 5 s. A value of zero or less
    // makes withTimeout expire at once, and the task reports TIMEOUT.
    val timeoutDuration: Duration =
      if (signalApiParams.containsKey("input_timeout_duration")) {
        Duration.ofMillis(signalApiParams.getLong("input_timeout_duration"))
      } else {
        ApiArgumentValueConstants.DEFAULT_TIMEOUT_DURATION_VALUE
      }

    try {
      // The timeout covers the whole batch, not each function. Cancellation is cooperative, so a
      // blocking call inside a sub-function is not interrupted. The timeout takes effect at
      // awaitAll.
      withTimeout(timeoutDuration.toKotlinDuration()) {
        // In charging signal api, error handling is done inside each of the sub-functions.
        // Therefore, the result of each async call below doesn't need to be processed.
        val deferredResult = executeApiAndUpdateBundle.map { async { it(signalApiParams) } }

        deferredResult.awaitAll()
        // SUCCEEDED is reported only after every function has finished. The results are the
        // output_* keys written into signalApiParams itself. On timeout or failure, the same
        // bundle is sent and may hold outputs from functions that completed first.
        callback.onSignalTaskUpdated(
          requestId,
          SIG_DATA_TASK_STATUS_SUCCEEDED,
          signalApiParams,
        )
      }
    } catch (e: Exception) {
      if (e is CancellationException && e !is TimeoutCancellationException) throw e
      Log.e(LOG_TAG, "[$TAG] exception: $e")
      if (e is TimeoutCancellationException) {
        callback.onSignalTaskUpdated(
          requestId,
          SIG_DATA_TASK_STATUS_TIMEOUT,
          signalApiParams,
        )
      } else {
        // For any other exceptions.
        callback.onSignalTaskUpdated(
          requestId,
          SIG_DATA_TASK_STATUS_FAILED,
          signalApiParams,
        )
      }
    }

    return
  }

  /**
   * Retrieves whether the health service considers the connected charger incompatible.
   *
   * Calls [HealthServiceHelperImpl.getIncompatibleChargerData] and returns the boolean result.
   *
   * @param outputBundle Bundle to store the [ApiOutputBoolean].
   */
  private suspend fun getIncompatibleChargerData(outputBundle: Bundle) {
    // Exceptions from the helper are not caught here and fail the whole task. The cast throws
    // unless data is a non-null Boolean. The helper's own result code is passed through as the
    // status.
    val resultBoolean = healthServiceHelper.getIncompatibleChargerData()

    Log.i(LOG_TAG, "[$TAG] isIncompatibleChargerData: ${resultBoolean.data}")
    val status = ApiResponse.newBuilder().setResult(resultBoolean.status).build()
    val outputData =
      ApiOutputBoolean.newBuilder().setStatus(status).setData(resultBoolean.data as Boolean).build()
    outputBundle.putByteArray(
      "output_incompatible_charger",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Fetches the battery charge cycle count from the battery changed sticky intent.
   *
   * @param outputBundle Bundle to store the [ApiOutputInt].
   */
  private suspend fun getChargingCycleCount(outputBundle: Bundle) {
    val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Because the receiver is null, nothing stays registered. The call only returns the last
    // sticky ACTION_BATTERY_CHANGED intent, or null if there is none, which is reported as -1.
    val batteryStatus: Intent? =
      appContext.registerReceiver(null, iFilter, Context.RECEIVER_EXPORTED)
    val resultInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1) ?: -1

    Log.i(LOG_TAG, "[$TAG] chargingCycleCount: $resultInt")

    // The status is always success, even when the value is the -1 fallback.
    val status = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS).build()
    val outputData = ApiOutputInt.newBuilder().setStatus(status).setData(resultInt).build()
    outputBundle.putByteArray(
      "output_charging_cycle_count",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Fetches the current charging plugged-in status.
   *
   * Retrieves `BatteryManager.EXTRA_PLUGGED` intent extra.
   *
   * @param outputBundle Bundle to store the [ApiOutputInt].
   */
  private suspend fun getPluggedInStatus(outputBundle: Bundle) {
    val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    val batteryStatus: Intent? =
      appContext.registerReceiver(null, iFilter, Context.RECEIVER_EXPORTED)
    // -1 means no sticky intent or no extra. 0 is the BatteryManager value for running on battery.
    val resultInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

    Log.i(LOG_TAG, "[$TAG] pluggedInStatus: $resultInt")

    val status = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS)
    val outputData = ApiOutputInt.newBuilder().setStatus(status.build()).setData(resultInt).build()
    outputBundle.putByteArray(
      "output_plugged_in_status",
      outputData.toByteArray(),
    )

    return
  }

  internal fun cursorGetInt(cursor: Cursor, field: String): Int {
    val index: Int = cursor.getColumnIndexOrThrow(field)
    // The column is read as a string and parsed, so SQL NULL or non-numeric text becomes -1. A
    // missing column throws IllegalArgumentException, which getChargingStatusHistory reports as
    // API_EXCEPTION.
    return cursor.getString(index)?.toIntOrNull() ?: -1
  }

  internal fun cursorGetLong(cursor: Cursor, field: String): Long {
    val index: Int = cursor.getColumnIndexOrThrow(field)
    return cursor.getString(index)?.toLongOrNull() ?: -1
  }

  /**
   * Each bit of flags maps to one CSI status, bit 0 to index 0. A negative value, such as the -1
   * that cursorGetLong returns for a missing or unparseable column, gives a status with every
   * field false. Bits above bit 13 are ignored.
   */
  internal fun decodeCSIFlag(flags: Long): CSIStatus {
    if (flags < 0) {
      return CSIStatus.newBuilder().build()
    }

    val binaryString = flags.toString(2)
    // For example, flags = 5 gives "101", which is padded and reversed to "10100000000000". That
    // sets csiStatusUnknown (bit 0) and csiStatusHealthHot (bit 2). padStart never truncates, so a
    // longer string only adds characters past index 13, and those are not read.
    val paddedBinaryString =
      binaryString.padStart(14, '0').reversed() // Pad to 14 bits, reverse so index 0 is the lowest bit

    return CSIStatus.newBuilder()
      .setCsiStatusUnknown(paddedBinaryString[0].digitToInt() > 0)
      .setCsiStatusHealthCold(paddedBinaryString[1].digitToInt() > 0)
      .setCsiStatusHealthHot(paddedBinaryString[2].digitToInt() > 0)
      .setCsiStatusSystemThermals(paddedBinaryString[3].digitToInt() > 0)
      .setCsiStatusSystemLoad(paddedBinaryString[4].digitToInt() > 0)
      .setCsiStatusAdapterAuth(paddedBinaryString[5].digitToInt() > 0)
      .setCsiStatusAdapterPower(paddedBinaryString[6].digitToInt() > 0)
      .setCsiStatusAdapterQuality(paddedBinaryString[7].digitToInt() > 0)
      .setCsiStatusDefenderTemp(paddedBinaryString[8].digitToInt() > 0)
      .setCsiStatusDefenderDwell(paddedBinaryString[9].digitToInt() > 0)
      .setCsiStatusDefenderTrickle(paddedBinaryString[10].digitToInt() > 0)
      .setCsiStatusDefenderDock(paddedBinaryString[11].digitToInt() > 0)
      .setCsiStatusNotCharging(paddedBinaryString[12].digitToInt() > 0)
      .setCsiStatusCharging(paddedBinaryString[13].digitToInt() > 0)
      .build()
  }

  /**
   * Retrieves the charging status history from the system content provider.
   *
   * Queries the `ApiInternalConstants.CHARGE_SESSION_QUERY_URI` for charge session logs.
   *
   * Parses session data including battery levels, duration, and CSI flags.
   *
   * Also filters the data based on an optional time window/age provided by
   * `input_days_as_of_now` and `input_seconds_as_of_now`.
   *
   * @param outputBundle Bundle to store the [ApiOutputChargingStatusHistoryList].
   */
  private suspend fun getChargingStatusHistory(outputBundle: Bundle) {
    val rawChargingStatusHistoryList: MutableList<ChargingStatusHistory> = mutableListOf()

    try {
      // The window arguments are read from the bundle that also receives the output, because
      // executeChargingApi passes signalApiParams as outputBundle. For example,
      // input_days_as_of_now = 7 gives a 604800 s window.
      val defaultDruation = ApiArgumentValueConstants.DEFAULT_DURATION_AS_OF_NOW_VALUE

      // Preprocess query time window argument
      val startReadTime =
        if (outputBundle.containsKey("input_days_as_of_now")) {
          val daysAsOfNow =
            outputBundle.getInt("input_days_as_of_now").toLong()
          Duration.ofDays(daysAsOfNow)
        } else {
          defaultDruation
        }

      val startReadTimeSecond =
        if (outputBundle.containsKey("input_seconds_as_of_now")) {
          val SecondsAsOfNow =
            outputBundle.getInt("input_seconds_as_of_now").toLong()
          Duration.ofSeconds(SecondsAsOfNow)
        } else {
          defaultDruation
        }
      // Days take precedence. The seconds value is used only when input_days_as_of_now is absent
      // or equals the default duration. If both are absent, startTime stays at the default, which
      // filterByStartTimeStamp treats as "no window".
      val startTime =
        if (startReadTime == defaultDruation) startReadTimeSecond else startReadTime

      val response = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS).build()

      val queryUri = ApiInternalConstants.CHARGE_SESSION_QUERY_URI
      val cursor: Cursor? = appContext.getContentResolver().query(queryUri, arrayOf(), Bundle(), null)

      cursor.use {
        // A null cursor or zero rows still reports success, with an empty list. The early return
        // leaves through use, so a non-null cursor is still closed.
        if (cursor == null || cursor.count == 0) {
          val rawBody =
            ApiOutputChargingStatusHistoryList.newBuilder()
              .setStatus(response)
              .addAllData(rawChargingStatusHistoryList)
              .build()

          outputBundle.putByteArray("output_charging_status_history", rawBody.toByteArray())
          return
        }

        // The count check above guarantees there is a first row to move to.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
          val chargingStatusHistoryData: ChargingStatusHistory =
            ChargingStatusHistory.newBuilder()
              .setStartTimestamp(cursorGetLong(cursor, "start_timestamp"))
              .setCompleted(cursorGetInt(cursor, "completed"))
              .setBatteryLevelStart(cursorGetInt(cursor, "battery_level_start"))
              .setBatteryLevelEnd(cursorGetInt(cursor, "battery_level_end"))
              .setChargeDuration(cursorGetLong(cursor, "charge_duration"))
              .setAdapterType(cursorGetInt(cursor, "adapter_type"))
              .setAdapterMaxCurrentUa(cursorGetLong(cursor, "adapter_max_current_ua"))
              .setAdapterMaxVoltageUv(cursorGetLong(cursor, "adapter_max_voltage_uv"))
              .setPredictionAttempted(cursorGetInt(cursor, "prediction_attempted"))
              .setPredictionDuration(cursorGetInt(cursor, "prediction_duration"))
              .setEffectiveChargingTime(cursorGetInt(cursor, "effective_charging_time"))
              .setBatteryMinTemperature(cursorGetInt(cursor, "battery_min_temperature"))
              .setBatteryMaxTemperature(cursorGetInt(cursor, "battery_max_temperature"))
              .setCsiFlags(cursorGetLong(cursor, "csi_flags"))
              .setCsiStatuses(decodeCSIFlag(cursorGetLong(cursor, "csi_flags")))
              .build()

          rawChargingStatusHistoryList.add(chargingStatusHistoryData)
          cursor.moveToNext()
        }
      }

      val filteredChargingStatusHistoryList =
        filterByStartTimeStamp(rawChargingStatusHistoryList, startTime, Instant.now())
      Log.i(LOG_TAG, "[$TAG] chargingStatusHistoryList size: ${filteredChargingStatusHistoryList.size}")
      val chargingStatusHistoryListData =
        ApiOutputChargingStatusHistoryList.newBuilder()
          .setStatus(response)
          .addAllData(filteredChargingStatusHistoryList)
          .build()

      outputBundle.putByteArray(
        "output_charging_status_history",
        chargingStatusHistoryListData.toByteArray(),
      )
    } catch (e: SecurityException) {
      // SecurityException is caught before the general Exception so it reports
      // API_PERMISSION_DENIED. In both handlers the list holds any rows parsed before the failure,
      // unfiltered.
      Log.e(LOG_TAG, "[$TAG] Query CSI data permission issue: $e")
      val status = ApiResponse.newBuilder().setResult(ApiResult.API_PERMISSION_DENIED).build()
      val rawBody =
        ApiOutputChargingStatusHistoryList.newBuilder()
          .setStatus(status)
          .addAllData(rawChargingStatusHistoryList)
          .build()
      outputBundle.putByteArray(
        "output_charging_status_history",
        rawBody.toByteArray(),
      )
    } catch (e: Exception) {
      Log.e(LOG_TAG, "[$TAG] Query CSI data error: $e")
      val status = ApiResponse.newBuilder().setResult(ApiResult.API_EXCEPTION).build()
      val rawBody =
        ApiOutputChargingStatusHistoryList.newBuilder()
          .setStatus(status)
          .addAllData(rawChargingStatusHistoryList)
          .build()
      outputBundle.putByteArray(
        "output_charging_status_history",
        rawBody.toByteArray(),
      )
    }

    return
  }

  /**
   * Filters a list of charging status history to include only items within the specified start
   * timestamp criteria.
   *
   * @param chargingStatusHistoryList The list of `ChargingStatusHistory` entries to filter.
   * @param startTimestamp The cutoff duration for filtering. Items older than `now - startTimestamp`
   *   are excluded.
   * @param now The current time instant used as the reference point for calculating the age of each
   *   item.
   * @return A new list containing only the items that occurred within the `startTimestamp` duration
   *   from now, or the given list itself when the default duration is passed.
   */
  internal fun filterByStartTimeStamp(
    chargingStatusHistoryList: MutableList<ChargingStatusHistory>,
    startTimestamp: Duration,
    now: Instant,
  ): MutableList<ChargingStatusHistory> {
    val defaultDruation = ApiArgumentValueConstants.DEFAULT_DURATION_AS_OF_NOW_VALUE
    // The default duration is a sentinel meaning "no filtering", and the same list instance is
    // returned rather than a copy.
    if (startTimestamp == defaultDruation) return chargingStatusHistoryList

    val result = mutableListOf<ChargingStatusHistory>()
    for (item in chargingStatusHistoryList) {
      val read_time = Instant.ofEpochMilli(item.startTimestamp)
      val between_time = java.time.Duration.between(read_time, now)
      // The comparison is in whole seconds. For example, with a 1-day window (86400 s), an entry
      // that started 90000 s ago is dropped and one that started 3600 s ago is kept. A start
      // timestamp in the future gives a negative age and is kept. A start timestamp of -1 reads as
      // just before the epoch and is dropped by any realistic window.
      if (between_time.toSeconds() <= startTimestamp.toSeconds()) {
        result.add(item)
      }
    }

    return result
  }

  /**
   * Fetches the wireless charger alignment percentage.
   *
   * Queries the wireless charger HAL for its align info; -1 when unavailable.
   *
   * @param outputBundle Bundle to store the [ApiOutputInt].
   */
  private suspend fun getWirelessChargerAlignInfo(outputBundle: Bundle) {
    var alignPct: Byte = -1
    try {
      val wlcService: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
      // A null HAL handle and a null align info both leave -1. Only ServiceSpecificException is
      // absorbed. Any other exception propagates and fails the whole task.
      val alignInfo: AlignInfo? = wlcService?.alignInfo
      if (alignInfo == null) {
        Log.i(LOG_TAG, "[$HAL_TAG] wirelessChargerHal: alignInfo is null")
      } else {
        Log.i(LOG_TAG, "[$HAL_TAG] wirelessChargerHal: alignPct:${alignInfo.alignPct}")
        // alignPct is a Byte, and toInt keeps its sign, so the -1 fallback stays -1.
        alignPct = alignInfo.alignPct
      }
    } catch (e: ServiceSpecificException) {
      Log.e(LOG_TAG, "[$HAL_TAG] getAlignPct error: $e")
    }
    Log.i(LOG_TAG, "[$TAG] getWirelessChargerAlignInfo: alignPct = $alignPct")
    // The status is success even when the -1 fallback is reported. Callers must check the data
    // value, not the status.
    val status = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS)
    val outputData =
      ApiOutputInt.newBuilder().setStatus(status.build()).setData(alignPct.toInt()).build()
    outputBundle.putByteArray(
      "output_wireless_charger_align_info",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Fetches the Qi specification version supported by the wireless charger.
   *
   * Queries the wireless charger HAL for the phone information; -1 when unavailable.
   *
   * @param outputBundle Bundle to store the [ApiOutputInt].
   */
  private suspend fun getWirelessChargerQiSpec(outputBundle: Bundle) {
    var qiSpec = -1
    try {
      val wlcService: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
      // As with align info, a null HAL or null phone info reports -1 with a success status.
      val phoneInfo: PhoneInfo? = wlcService?.phoneInformation
      if (phoneInfo == null) {
        Log.i(LOG_TAG, "[$HAL_TAG] getPhoneInformation: phoneInfo is null, return -1")
      } else {
        Log.i(LOG_TAG, "[$HAL_TAG] wirelessChargerHal: qiSpec:${phoneInfo.qispec}")
        qiSpec = phoneInfo.qispec
      }
    } catch (e: ServiceSpecificException) {
      Log.e(LOG_TAG, "[$HAL_TAG] getQiSpec error: $e")
    }
    Log.i(LOG_TAG, "[$TAG] getWirelessChargerQiSpec: qiSpec = $qiSpec")
    val status = ApiResponse.newBuilder().setResult(ApiResult.API_COMPLETE_SUCCESS)
    val outputData = ApiOutputInt.newBuilder().setStatus(status.build()).setData(qiSpec).build()
    outputBundle.putByteArray(
      "output_wireless_charger_qi_spec",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Fetches the compatibility status of the connected wireless dock.
   *
   * Queries the wireless charger HAL for the dock information; -1 when unavailable.
   *
   * @param outputBundle Bundle to store the [ApiOutputInt].
   */
  private suspend fun getWirelessChargerDockCompatibility(outputBundle: Bundle) {
    var dockCompatibility: Byte = -1
    try {
      val wlcService: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
      // A null HAL or null dock info reports -1 with a success status. Only
      // ServiceSpecificException is absorbed.
      val dockInfo: DockInfo? = wlcService?.dockInformation
      if (dockInfo == null) {
        Log.i(LOG_TAG, "[$HAL_TAG] getDockInformation: dockInfo is null, return -1")
      } else {
        Log.i(LOG_TAG, "[$HAL_TAG] wirelessChargerHal: dockCompatibility:${dockInfo.compatibility}")
        dockCompatibility = dockInfo.compatibility
      }
    } catch (e: ServiceSpecificException) {
      Log.e(LOG_TAG, "[$HAL_TAG] getDockCompatibility error: $e")
    }
    Log.i(
      LOG_TAG,
      "[$TAG] getWirelessChargerDockCompatibility: dockCompatibility = $dockCompatibility",
    )
    val status =
      ApiResponse.newBuilder().apply { setResult(ApiResult.API_COMPLETE_SUCCESS) }.build()

    val outputData =
      ApiOutputInt.newBuilder().apply {
        setStatus(status)
        setData(dockCompatibility.toInt())
      }.build()

    outputBundle.putByteArray(
      "output_wireless_charger_dock_compatibility",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Fetches detailed information about the wireless dock presence and type.
   *
   * Queries the wireless charger HAL for the dock presence. Maps the HAL dock type value to the
   * internal [WirelessChargerDockType] enum; falls back to the default instance when unavailable.
   *
   * @param outputBundle Bundle to store the [ApiOutputWirelessChargerDockPresent].
   */
  private suspend fun getWirelessChargerDockPresent(outputBundle: Bundle) {
    val dockPresentProto: WirelessChargerDockPresent =
      try {
        val wlcService: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
        val dockPresent: DockPresent? = wlcService?.isDockPresent()
        if (dockPresent == null) {
          Log.i(
            LOG_TAG,
            "[$HAL_TAG] getDockPresent: dockPresent is null, return default instance",
          )
          // The default proto, not an error status, is how an absent HAL or dock is reported.
          WirelessChargerDockPresent.getDefaultInstance()
        } else {
          Log.i(LOG_TAG, Logger.getLogMessage(HAL_TAG, "wirelessChargerHal: dockPresent:$dockPresent"))
          val proto =
            WirelessChargerDockPresent.newBuilder().run {
              setDocked(dockPresent.docked)
              setType(
                when (dockPresent.type.toInt()) {
                  0 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_DOCK
                  1 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_PAD
                  2 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_DOCK
                  3 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_PAD
                  4 -> WirelessChargerDockType.DOCK_TYPE_PHONE
                  else -> WirelessChargerDockType.DOCK_TYPE_UNKNOWN
                },
              )
              setId(dockPresent.id)
              setPtmc(dockPresent.ptmc)
              build()
            }
          Log.i(
            LOG_TAG,
            Logger.getLogMessage(HAL_TAG, "wirelessChargerHal: dockPresentProto:$proto"),
          )
          proto
        }
      } catch (e: ServiceSpecificException) {
        Log.e(LOG_TAG, "[$HAL_TAG] getDockPresent error: $e")
        WirelessChargerDockPresent.getDefaultInstance()
      }
    Log.i(
      LOG_TAG,
      "[$TAG] getWirelessChargerDockPresent: dockPresent = $dockPresentProto",
    )
    val status =
      ApiResponse.newBuilder().apply { setResult(ApiResult.API_COMPLETE_SUCCESS) }.build()
    val outputData =
      ApiOutputWirelessChargerDockPresent.newBuilder().apply {
        setStatus(status)
        setData(dockPresentProto)
      }.build()
    outputBundle.putByteArray(
      "output_wireless_charger_dock_present",
      outputData.toByteArray(),
    )

    return
  }

  /**
   * Retrieves the unique identifier for the Charging API.
   *
   * @return The charging service API ID, 1.
   */
  override fun getServiceApiId(): Int {
    return 1
  }
}
