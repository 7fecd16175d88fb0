package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.api.UdfpsAutoSelfTestApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic.HalServiceHelperImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint
import vendor.qti.hardware.fingerprint.QfpExtendedFingerprintStandIn

@RunWith(RobolectricTestRunner::class)
class UdfpsSignalOperationTest {
  /** The fingerprint HAL: its session's start answers 0, each calibration test passes with score 0.9. */
  private val hal = QfpExtendedFingerprintStandIn(0, 0.9, 0)

  @Test
  fun ultrasonicBinCalibrationRunsOnTheHal() = runBlocking {
    ShadowServiceManager.addBinderService(
      QfpExtendedFingerprintStandIn.NAME, IQfpExtendedFingerprint::class.java, hal.remote())
    val operation = UdfpsSignalOperation().apply {
      signalApis = setOf(UdfpsAutoSelfTestApi().apply { halServiceHelper = HalServiceHelperImpl() })
    }
    var status = 0
    val request = Bundle().apply { putInt("input_hardware_type", 2) }
    operation.callSignalApi(5, 9, 3, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s }
    })

    assertEquals(listOf(90), hal.commands)
    assertEquals(1, status)
  }
}
