package com.google.android.apps.pixel.support

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.SystemProperties
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/** The adapter's binder: signal data for the caller the binder names, and the bind status for the listener. */
@RunWith(RobolectricTestRunner::class)
class PixelBoostDataServiceAdapterTest {
  private val descriptor = "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerService"
  private val controller = Robolectric.buildService(PixelBoostDataServiceAdapter::class.java).create()
  private val binder: IBinder = controller.get().onBind(Intent())

  private fun call(code: Int, write: Parcel.() -> Unit) {
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    data.writeInterfaceToken(descriptor)
    data.write()
    binder.transact(IBinder.FIRST_CALL_TRANSACTION + code, data, reply, 0)
    reply.readException()
  }

  @Test
  fun speakerDataReachesTheCallerTheBinderNamesOnly() {
    val updates = LinkedBlockingQueue<Pair<Int, Bundle?>>()
    val callback = object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, status: Int, outputData: Bundle?) { updates.add(status to outputData) }
    }
    val redirect = { request: Bundle -> call(2) { writeInt(1); writeInt(10); writeInt(1); writeTypedObject(request, 0); writeStrongBinder(callback) } }
    ShadowBinder.setCallingUid(10123)
    shadowOf(RuntimeEnvironment.getApplication().packageManager).setNameForUid(10123, "com.google.android.apps.diagnosticstool")
    SystemProperties.set("persist.vendor.app.audio.metric.speaker.impedances", "4.1,x,5")

    // A caller may not name itself.
    redirect(Bundle().apply { putString("callingPackage", "com.google.android.apps.diagnosticstool") })
    assertEquals(5, updates.poll(10, TimeUnit.SECONDS)!!.first)
    redirect(Bundle())
    val (status, output) = updates.poll(10, TimeUnit.SECONDS)!!
    assertEquals(2, status)
    assertArrayEquals(doubleArrayOf(4.1, 5.0), output!!.getDoubleArray("output_impedance_data_value"), 0.0)
  }

  @Test
  fun statusListenerHearsUnbindAndRebind() {
    val statuses = mutableListOf<Int>()
    val listener = object : IDataLayerServiceStatusCallback.Stub() {
      override fun onServiceStatusChanged(status: Int) { statuses.add(status) }
    }
    call(0) { writeStrongBinder(listener) }
    controller.unbind().rebind()
    controller.get().onBind(Intent())

    assertEquals(listOf(4, 5, 3), statuses)
  }
}
