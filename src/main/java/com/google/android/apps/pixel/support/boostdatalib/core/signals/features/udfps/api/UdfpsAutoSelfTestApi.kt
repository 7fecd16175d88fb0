/*
 * Runs a UDFPS self test picked by a hardware-type integer in the input bundle and sends one
 * status code back through the task callback. executeApi chooses the branch. The optical branch
 * checks a system property. The ultrasonic branch opens a daemon session through halServiceHelper
 * and runs the method there. Any other value reports a missing parameter. Every branch ends in
 * onSignalTaskUpdatedCallback, which is the only place the callback is invoked.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.base.BaseSignalApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic.HalServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger
import com.google.android.apps.pixel.support.boostdatalib.core.util.sysprop.SysPropertyUtilsImpl

/** Implementation for the UDFPS auto self test sub feature. */
class UdfpsAutoSelfTestApi : BaseSignalApi {

  lateinit var sysPropertyUtils: SysPropertyUtilsImpl
  /**
   * halServiceHelper must be assigned before an ultrasonic request arrives; if it is not, the
   * access throws inside the try block and the task reports the feature error status.
   */
  lateinit var halServiceHelper: HalServiceHelperImpl

  override fun getServiceApiId(): Int {
    return 3
  }

  override suspend fun executeApi(
    taskId: Int,
    inputParams: Bundle,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i("BdlLogger", "[UdfpsAutoSelfTestApi] executeApi(${taskId}, ${inputParams}, ${callback})")

    // A bundle without this key yields 0, the unspecified type, so it falls to the else branch and
    // reports status 5.
    val hardwareTypeValueInt =
      inputParams.getInt(INPUT_KEY_UDFPS_HARDWARE_TOUCH_TYPE, HARDWARE_TYPE_UNSPECIFIED)

    Log.i(
      "BdlLogger",
      "[UdfpsAutoSelfTestApi] haveCalibrationData" +
        " with hardwareTypeValueInt: $hardwareTypeValueInt",
    )

    when (hardwareTypeValueInt) {
      HARDWARE_TYPE_OPTICAL -> runOpticalCalibrationTest(taskId, callback)
      HARDWARE_TYPE_ULTRASONIC -> {
        Log.i("BdlLogger", "[UdfpsAutoSelfTestApi] runUltrasonicCalibrationTest")
        Log.i("BdlLogger", "[HalServiceHelperImpl] runUltrasonicMethod")
        // Starts as the feature error status so that an exception from the HAL leaves this value
        // to be reported.
        var ultrasonicTaskStatus = TASK_STATUS_FEATURE_ERROR
        try {
          val daemonSession = halServiceHelper.getDaemonSession()
          // A null session or a failed start reports status 12 without running the method;
          // otherwise whatever status executeUltrasonicMethod returns is passed on.
          ultrasonicTaskStatus =
            if (daemonSession != null && HalServiceHelperImpl.startDaemonSession(daemonSession)) {
              HalServiceHelperImpl.executeUltrasonicMethod(daemonSession, inputParams)
            } else {
              TASK_STATUS_FEATURE_UNSUPPORTED
            }
        } catch (e: Exception) {
          // A failure in the HAL keeps the feature error status.
        }
        // This branch hands the caller's own input bundle back as the response, while the other
        // branches send Bundle.EMPTY.
        onSignalTaskUpdatedCallback(taskId, ultrasonicTaskStatus, callback, inputParams)
      }
      else -> {
        val response = Bundle.EMPTY
        onSignalTaskUpdatedCallback(taskId, TASK_STATUS_MISSING_REQUIRED_PARAM, callback, response)
      }
    }
  }

  /**
   * Single exit point: it logs the task id, status and response, then forwards them unchanged to
   * the callback; the caller picks the status.
   */
  internal fun onSignalTaskUpdatedCallback(
    taskId: Int,
    taskStatus: Int,
    callback: IDataLayerSignalTaskCallback,
    response: Bundle,
  ) {
    Log.i(
      "BdlLogger",
      "[UdfpsAutoSelfTestApi] onSignalTaskUpdatedCallback" +
        "(${taskId}, ${taskStatus}, ${callback}, ${response})",
    )
    callback.onSignalTaskUpdated(taskId, taskStatus, response)
  }

  internal suspend fun runOpticalCalibrationTest(
    taskId: Int,
    callback: IDataLayerSignalTaskCallback,
  ) {
    Log.i("BdlLogger", Logger.getLogMessage("UdfpsAutoSelfTestApi", "runOpticalCalibrationTest"))
    try {
      val opticalSystemProperty = SysPropertyUtilsImpl.readProperty(OPTICAL_CALIBRATION_KEY)
      Log.i(
        "BdlLogger",
        Logger.getLogMessage("UdfpsAutoSelfTestApi", "opticalSystemProperty: ${opticalSystemProperty}"),
      )
      // Any non-empty property value counts as success (1), and an empty value counts as failure
      // (2).
      val taskStatus =
        if (opticalSystemProperty.isNotEmpty()) {
          TASK_STATUS_SUCCESSFUL
        } else {
          TASK_STATUS_FAILED
        }
      onSignalTaskUpdatedCallback(taskId, taskStatus, callback, Bundle.EMPTY)
    } catch (e: Exception) {
      // An exception while reading the property is logged and reported as status 7 instead of
      // propagating to the caller.
      Log.e("BdlLogger", "[UdfpsAutoSelfTestApi] Exception: $e")
      onSignalTaskUpdatedCallback(taskId, TASK_STATUS_FEATURE_ERROR, callback, Bundle.EMPTY)
    }
  }

  /**
   * The hardware type codes are the values callers put under input_hardware_type, and the task
   * status codes are the values sent to the callback.
   */
  companion object {
    private const val INPUT_KEY_UDFPS_HARDWARE_TOUCH_TYPE = "input_hardware_type"
    private const val OPTICAL_CALIBRATION_KEY = "vendor.gf.cali.state"
    private const val HARDWARE_TYPE_UNSPECIFIED: Int = 0
    private const val HARDWARE_TYPE_OPTICAL: Int = 1
    private const val HARDWARE_TYPE_ULTRASONIC: Int = 2
    private const val TASK_STATUS_SUCCESSFUL: Int = 1
    private const val TASK_STATUS_FAILED: Int = 2
    private const val TASK_STATUS_MISSING_REQUIRED_PARAM: Int = 5
    private const val TASK_STATUS_FEATURE_ERROR: Int = 7
    private const val TASK_STATUS_FEATURE_UNSUPPORTED: Int = 12
  }
}
