package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch

import android.os.Bundle
import android.os.IBinder
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.api.TouchAutoSelfTestApi
import com.google.input.gia.GiaServiceManager
import com.google.input.gia.core.IGiaService
import com.google.input.gia.core.calibration.ICalibrationCallback
import com.google.input.gia.core.selftest.ISelfTestCallback
import com.google.input.gia.core.selftest.SelfTestResult
import com.google.input.gia.core.selftest.result.Completed
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchSignalOperationTest {
  @Test
  fun selfTestRunsOnTheGiaServiceForThePrimaryPanel() = runBlocking {
    val devices = mutableListOf<Byte>()
    // The GIA app: every self test of a panel passes.
    GiaServiceManager.setService(object : IGiaService {
      override fun asBinder(): IBinder? = null
      override fun calibrate(deviceId: Byte, callback: ICalibrationCallback) {}
      override fun selfTest(deviceId: Byte, callback: ISelfTestCallback) {
        devices.add(deviceId)
        callback.onDone(SelfTestResult(Completed(0)))
      }
    })
    val operation = TouchSignalOperation().apply { signalApis = setOf(TouchAutoSelfTestApi()) }
    var status = 0
    var output: Bundle? = null
    val request = Bundle().apply {
      putInt("input_run_with_gia", 2)
      putInt("input_panel_type", 1)
      putInt("input_method_id", 1)
    }
    operation.callSignalApi(9, 12, 3, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
    })

    assertEquals(listOf<Byte>(1), devices)
    assertEquals(1, status)
    assertEquals(0, output!!.getInt("output_api_num_of_retries"))
  }

  @Test
  fun outOfRangeMethodIdIsAnsweredAsUnsupported() = runBlocking {
    val operation = TouchSignalOperation().apply { signalApis = setOf(TouchAutoSelfTestApi()) }
    var status = 0
    val request = Bundle().apply { putInt("input_method_id", 3) }
    operation.callSignalApi(9, 12, 3, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s }
    })

    assertEquals(5, status)
  }
}
