package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.bluetooth.api.BluetoothAutoSelfTestApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import vendor.google.bluetooth_ext.IBluetoothExt
import vendor.google.bluetooth_ext.`IBluetoothExt$Stub$Proxy`

@RunWith(RobolectricTestRunner::class)
class BluetoothSignalOperationTest {
  @Test
  fun controllerCheckAsksTheBluetoothHal() = runBlocking {
    var command = 0
    // The Bluetooth extension HAL: answers the controller check as healthy.
    val hal = object : Binder() {
      override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface(IBluetoothExt.DESCRIPTOR)
        command = data.readInt()
        reply!!.writeNoException()
        reply.writeBoolean(true)
        return true
      }
    }
    ShadowServiceManager.addBinderService(
      "vendor.google.bluetooth_ext.IBluetoothExt/default",
      IBluetoothExt::class.java,
      `IBluetoothExt$Stub$Proxy`().apply { mRemote = hal },
    )
    val operation = BluetoothSignalOperation().apply { signalApis = setOf(BluetoothAutoSelfTestApi()) }
    var status = 0
    var output: Bundle? = null
    operation.callSignalApi(6, 15, 3, Bundle(), object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
    })

    assertEquals(3092, command)
    assertEquals(1, status)
    assertTrue(output!!.getBoolean("output_is_controller_normal"))
  }
}
