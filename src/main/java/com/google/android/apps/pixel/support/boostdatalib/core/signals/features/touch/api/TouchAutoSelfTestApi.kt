/*
 * Runs a touch-panel self-test or calibration described by a Bundle and reports an integer result
 * code through IDataLayerSignalTaskCallback. executeApi turns integer indexes into a panel type
 * and a method, then dispatches to either the self-test path, which retries, or the calibration
 * path, which makes one attempt. Each path either drives the touch driver itself by writing
 * command strings to a system property and reading back a result property, or calls GiaServiceSdk
 * when the run-with-GIA argument is 2. Codes produced here are 1 pass, 2 fail, 4, 5, 7 on
 * exception, and every outcome is delivered by onSignalTaskUpdatedCallback.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.flags.FlagHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.clienthelper.constants.ApiArgumentValueConstants
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.clienthelper.proto.TouchArgumentValue.InputApiMethod
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.clienthelper.proto.TouchArgumentValue.InputPanelType
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data.AutoTestParams
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.internalhelper.data.TestStepParams
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger.getLogMessage
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl
import com.google.android.libs.internal.touch.gingerbread.gia.core.GiaInputDevice
import com.google.android.libs.internal.touch.gingerbread.gia.core.GiaServiceSdk

import java.time.Duration

import kotlinx.coroutines.delay

class TouchAutoSelfTestApi : BaseSignalApi {

  /**
   * Lateinit, so it must be assigned before any read or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var sysPropertyUtils: SysPropertyUtilsImpl
  lateinit var flagHelper: FlagHelperImpl

  override fun getServiceApiId(): Int {
    return 3
  }

  override suspend fun executeApi(
    stateId: Int,
    arguments: Bundle,
    callback: IDataLayerSignalTaskCallback
  ) {

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "executeApi"))

    // Only the value 2 changes behaviour further down; any other value, including the default 1,
    // takes the non-GIA branch.
    val apiArgumentValue = arguments.getInt(
      "input_run_with_gia", 1
    )
    // The stored int is used as an index into entries, so an out-of-range value is reported as
    // unsupported (5). The default 1 picks the entry
    // at index 1.
    val inputPanelType = InputPanelType.entries.getOrNull(
      arguments.getInt(
        "input_panel_type", 1
      )
    )
    // Resolved the same way as the panel type, so an index outside InputApiMethod.entries becomes
    // null.
    val inputApiMethod = InputApiMethod.entries.getOrNull(
      arguments.getInt(
        "input_method_id", 1
      )
    )
    // Both lookups must succeed before dispatch; otherwise code 5 is reported and nothing else
    // runs.
    if (inputPanelType == null || inputApiMethod == null) {
      onSignalTaskUpdatedCallback(stateId, 5, callback)
      return
    }
    Log.i(
      "BdlLogger",
      getLogMessage(
        "TouchAutoSelfTestApi",
        "apiArgumentValue: $apiArgumentValue, inputPanel: $inputPanelType, inputApiMethod: ${inputApiMethod}.id"
      )
    )

    // Only the self-test and calibrate methods do work; every other resolved method falls through
    // to code 5.
    when (inputApiMethod) {
      InputApiMethod.METHOD_AUTO_SELFTEST -> {
        runAutoSelfTestMethod(stateId, arguments, callback, apiArgumentValue, inputPanelType)
      }

      InputApiMethod.METHOD_CALIBRATE -> {
        runCalibrateMethod(stateId, callback, apiArgumentValue, inputPanelType)
      }

      else -> {
        // Unsupported method
        onSignalTaskUpdatedCallback(stateId, 5, callback)
      }

    }

  }

  internal suspend fun runAutoSelfTestMethod(
    taskId: Int,
    arguments: Bundle,
    callback: IDataLayerSignalTaskCallback,
    apiArgumentValue: Int,
    inputPanelType: InputPanelType
  ) {
    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "runAutoSelfTestMethod"))
    val bundle = Bundle()

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "getAutoTestCustomParams"))

    // If reading the custom parameters throws ClassCastException, the whole parameter set falls
    // back to defaults with 3 retries, not just the bad key.
    val autoTestParams = try {
      getAutoTestCustomParams(arguments)
    } catch (e: ClassCastException) {
      Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "ClassCastException: $e"))
      AutoTestParams(
        apiTimeout = ApiArgumentValueConstants.DEFAULT_API_TIMEOUT,
        retryTimes = 3,
        delayAfterInit = ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_INIT,
        delayAfterExecute = ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_EXECUTION,
        delayAfterEnd = ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_END,
        delayAfterReset = ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_RESET,
        delayBetweenRetry = ApiArgumentValueConstants.DEFAULT_DELAY_BETWEEN_RETRY,
        delayAfterAutoRead = ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_AUTO_READ
      )
    }


    // Stays 0 if retryTimes is 0 or negative, because the loop body never runs and that 0 is what
    // gets reported.
    var result = 0
    // Example with retryTimes 3: attempts run at retry 0, 1 and 2; a pass at retry 1 reports code
    // 1 with output_api_num_of_retries = 1.
    for (retry in 0 until autoTestParams.retryTimes) {
      Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "retry: $retry"))

      // 2 selects the GIA server path
      result = if (apiArgumentValue == 2) {
        runAutoTestStepsByGiaServer(inputPanelType)
      } else {
        runAutoTestSteps(autoTestParams)
      }

      if (result == 1) {
        Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Notify Success"))

        bundle.putInt("output_api_num_of_retries", retry)
        onSignalTaskUpdatedCallback(taskId, result, callback, bundle)
        return
      } else {
        // The pause is skipped after the last attempt so failure is reported without an extra
        // wait; with 3 retries it runs after retry 0 and 1 only.
        if (retry < autoTestParams.retryTimes - 1) {
          delay(autoTestParams.delayBetweenRetry.toMillis())
        }
      }
    }

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Notify Failure"))

    // On failure the count is retryTimes, not the last retry index, so three failed attempts
    // report 3.
    bundle.putInt("output_api_num_of_retries", autoTestParams.retryTimes)
    // Carries the last attempt's code (2, 5 or 7, or 0 when no attempt ran).
    onSignalTaskUpdatedCallback(taskId, result, callback, bundle)

  }

  /**
   * Returns 1 only if every step reads back the exact result string; 7 if anything throws.
   */
  internal suspend fun runAutoTestSteps(
    autoTestParams: AutoTestParams
  ): Int {
    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "runAutoTestSteps"))

    var result: String
    return try {
      var success = true
      val steps = getTestStepParameters(autoTestParams)

      // No early exit: all four steps always run, so the closing reset step "0" still executes
      // after a failed step.
      for (step in steps) {
        executeStep(step.parameter, step.delayAfterExecuteStep, step.delayAfterAutoRead)
        // Read after executeStep has written the step, requested "read" and waited, so the value
        // reflects that step.
        result = SysPropertyUtilsImpl.readProperty("vendor.touch.gti0.ical.result")
        // Exact match, including the trailing newline; any other text counts as a failed step.
        val valueEqualsZero = result == "0 - 0\n"
        Log.i(
          "BdlLogger",
          getLogMessage("TouchAutoSelfTestApi", "result: $valueEqualsZero for step: ${step.parameter}")
        )
        if (!valueEqualsZero) {
          success = false
        }
      }

      if (success) {
        Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Criteria passed"))
        1
      } else {
        2
      }
    } catch (e: Exception) {
      Log.e("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Exception: $e"))
      7
    }
  }

  /**
   * Returns 5 for a panel type other than primary or secondary, 1 or 2 from the SDK's boolean, or
   * 7 on any exception.
   */
  internal suspend fun runAutoTestStepsByGiaServer(
    inputPanelType: InputPanelType,
    suspendSdkProvider: () -> GiaServiceSdk? = { null }
  ): Int {

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "runAutoTestStepsByGiaServer"))
    val device = when (inputPanelType) {
      InputPanelType.PANEL_PRIMARY -> GiaInputDevice.TOUCH_PANEL_PRIMARY
      InputPanelType.PANEL_SECONDARY -> GiaInputDevice.TOUCH_PANEL_SECONDARY
      else -> return 5
    }

    return try {
      // A non-null provider result is used in place of the shared instance; the default provider
      // yields null.
      val sdk = suspendSdkProvider() ?: GiaServiceSdk.getInstance();
      val result = sdk.selfTest(device)
      if (result) {
        1
      } else {
        2
      }
    } catch (e: Exception) {
      Log.e("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Exception: $e"))
      7
    }

  }

  /**
   * Each step is two property writes: the step command, then "read", each followed by its own
   * delay.
   */
  internal suspend fun executeStep(
    step: String,
    duration: Duration,
    delayAfterAutoRead: Duration
  ) {
    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "executeStep $step"))
    SysPropertyUtilsImpl.writeProperty(step)
    // Example: a delayAfterInit of 500 ms waits 500 ms between writing "201" and writing "read".
    delay(duration.toMillis())
    SysPropertyUtilsImpl.writeProperty("read")
    delay(delayAfterAutoRead.toMillis())
  }

  private fun getAutoTestCustomParams(
    arguments: Bundle
  ): AutoTestParams {
    // Durations arrive as Long milliseconds; an absent key yields null so the caller's default
    // applies.
    fun Bundle.tryGetDuration(key: String): Duration? {
      return if (containsKey(key)) {
        Duration.ofMillis(getLong(key))
      } else {
        null
      }
    }

    return AutoTestParams(
      apiTimeout = arguments.tryGetDuration("input_api_timeout")
        ?: ApiArgumentValueConstants.DEFAULT_API_TIMEOUT,
      retryTimes = if (arguments.containsKey("input_api_retry")) {
        arguments.getInt("input_api_retry")
      } else {
        3
      },
      delayAfterInit = arguments.tryGetDuration("input_delay_after_init")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_INIT,
      delayAfterExecute = arguments.tryGetDuration("input_delay_after_execution")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_EXECUTION,
      delayAfterEnd = arguments.tryGetDuration("input_delay_after_end")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_END,
      delayAfterReset = arguments.tryGetDuration("input_delay_after_reset")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_RESET,
      delayBetweenRetry = arguments.tryGetDuration("input_delay_between_retry")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_BETWEEN_RETRY,
      delayAfterAutoRead = arguments.tryGetDuration("input_delay_after_auto_read")
        ?: ApiArgumentValueConstants.DEFAULT_DELAY_AFTER_AUTO_READ
    )
  }


  /**
   * Fixed order: "201", "202" and "203" each use a different delay parameter, then "0" with
   * delayAfterReset; every step shares delayAfterAutoRead.
   */
  internal fun getTestStepParameters(autoTestParams: AutoTestParams): List<TestStepParams> = listOf(
    TestStepParams(
      "201",
      autoTestParams.delayAfterInit,
      autoTestParams.delayAfterAutoRead
    ),
    TestStepParams(
      "202",
      autoTestParams.delayAfterExecute,
      autoTestParams.delayAfterAutoRead
    ),
    TestStepParams(
      "203",
      autoTestParams.delayAfterEnd,
      autoTestParams.delayAfterAutoRead
    ),
    TestStepParams(
      "0",
      autoTestParams.delayAfterReset,
      autoTestParams.delayAfterAutoRead
    )
  )

  /**
   * Single attempt with no retries; the callback bundle is always empty here.
   */
  internal suspend fun runCalibrateMethod(
    taskId: Int,
    callback: IDataLayerSignalTaskCallback,
    apiArgumentValue: Int,
    inputPanelType: InputPanelType
  ) {
    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "runCalibrateMethod"))
    val bundle = Bundle()
    // Calibration is only available through the GIA server (2)
    val result = when (apiArgumentValue) {
      // Any value other than 2 yields 4 without touching the device.
      2 -> runCalibrationByGiaServer(inputPanelType)
      else -> 4
    }

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "api result: $result"))
    onSignalTaskUpdatedCallback(taskId, result, callback, bundle)
  }

  /**
   * Mirrors runAutoTestStepsByGiaServer but calls calibrate: 5 for an unsupported panel, 1 or 2
   * from the SDK result, 7 on exception.
   */
  internal suspend fun runCalibrationByGiaServer(
    inputPanelType: InputPanelType,
    suspendSdkProvider: () -> GiaServiceSdk? = { null }
  ): Int {

    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "runCalibrationByGiaServer"))
    val device = when (inputPanelType) {
      InputPanelType.PANEL_PRIMARY -> GiaInputDevice.TOUCH_PANEL_PRIMARY
      InputPanelType.PANEL_SECONDARY -> GiaInputDevice.TOUCH_PANEL_SECONDARY
      else -> return 5
    }

    return try {
      val sdk = suspendSdkProvider() ?: GiaServiceSdk.getInstance()
      val result = sdk.calibrate(device)
      if (result) {
        1
      } else {
        2
      }
    } catch (e: Exception) {
      Log.e("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "Exception: $e"))
      7
    }

  }

  /**
   * Used for every outcome in this class; callers that omit a bundle send an empty one.
   */
  internal fun onSignalTaskUpdatedCallback(
    taskId: Int,
    resultCode: Int,
    callback: IDataLayerSignalTaskCallback,
    bundle: Bundle = Bundle()
  ) {
    Log.i("BdlLogger", getLogMessage("TouchAutoSelfTestApi", "onSignalTaskUpdatedCallback($taskId, $resultCode, $callback, $bundle)"))
    callback.onSignalTaskUpdated(taskId, resultCode, bundle)
  }
}
