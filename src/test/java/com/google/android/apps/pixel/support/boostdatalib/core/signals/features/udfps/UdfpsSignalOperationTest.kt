package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.api.UdfpsAutoSelfTestApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.udfps.internalhelper.ultrasonic.HalServiceHelperImpl
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint

@RunWith(RobolectricTestRunner::class)
class UdfpsSignalOperationTest {
  private val commands = mutableListOf<Int>()

  /** The fingerprint HAL's session: start answers 0, each calibration test passes with score 0.9. */
  private val session = object : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      data.enforceInterface("vendor.qti.hardware.fingerprint.IQfpExtendedSession")
      val out = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
      if (code == 12) {
        commands.add(ByteBuffer.wrap(data.createByteArray()!!).order(ByteOrder.LITTLE_ENDIAN).int)
        out.putInt(0).putDouble(0.9).putInt(0)
      }
      reply!!.writeNoException()
      reply.writeByteArray(out.array())
      return true
    }
  }

  private val hal = object : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      reply!!.writeNoException()
      reply.writeStrongBinder(session)
      return true
    }
  }

  @Test
  fun ultrasonicBinCalibrationRunsOnTheHal() = runBlocking {
    ShadowServiceManager.addBinderService(
      "vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint/default",
      IQfpExtendedFingerprint::class.java,
      IQfpExtendedFingerprint.Stub.Proxy().apply { mRemote = hal },
    )
    val operation = UdfpsSignalOperation().apply {
      signalApis = setOf(UdfpsAutoSelfTestApi().apply { halServiceHelper = HalServiceHelperImpl() })
    }
    var status = 0
    val request = Bundle().apply { putInt("input_hardware_type", 2) }
    operation.callSignalApi(5, 9, 3, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s }
    })

    assertEquals(listOf(90), commands)
    assertEquals(1, status)
  }
}
