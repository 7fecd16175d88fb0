package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.api.BluetoothAutoSelfTestApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import vendor.google.bluetooth_ext.BluetoothExtStandIn
import vendor.google.bluetooth_ext.IBluetoothExt

@RunWith(RobolectricTestRunner::class)
class BluetoothSignalOperationTest {
  @Test
  fun controllerCheckAsksTheBluetoothHal() = runBlocking {
    // The Bluetooth extension HAL: answers the controller check as healthy.
    val hal = BluetoothExtStandIn(true)
    ShadowServiceManager.addBinderService(BluetoothExtStandIn.NAME, IBluetoothExt::class.java, hal.remote())
    val operation = BluetoothSignalOperation().apply { signalApis = setOf(BluetoothAutoSelfTestApi()) }
    var status = 0
    var output: Bundle? = null
    operation.callSignalApi(6, 15, 3, Bundle(), object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
    })

    assertEquals(3092, hal.command)
    assertEquals(1, status)
    assertTrue(output!!.getBoolean("output_is_controller_normal"))
  }
}
