package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.moisture.api.MoistureGetSignalDataApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MoistureSignalOperationTest {
  @Test
  fun firstSensorReadingIsTheStatus() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val sensorManager = context.getSystemService(SensorManager::class.java)
    val sensor = ShadowSensor.newInstance(Sensor.TYPE_ALL)
    ReflectionHelpers.setField(sensor, "mStringType", "com.google.sensor.moisture_intrusion")
    shadowOf(sensorManager).addSensor(sensor)
    val operation = MoistureSignalOperation().apply {
      signalApis = setOf(MoistureGetSignalDataApi().apply { appContext = context })
    }
    var status = 0
    var output: Bundle? = null
    val call = async(Dispatchers.Default) {
      operation.callSignalApi(3, 17, 1, Bundle(), object : IDataLayerSignalTaskCallback.Stub() {
        override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
      })
    }
    while (shadowOf(sensorManager).listeners.isEmpty() && !call.isCompleted) Thread.sleep(10)
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1f)).build())
    call.await()

    assertEquals(1, status)
    assertEquals(1, output!!.getInt("output_moisture_intrusion_status"))
  }
}
