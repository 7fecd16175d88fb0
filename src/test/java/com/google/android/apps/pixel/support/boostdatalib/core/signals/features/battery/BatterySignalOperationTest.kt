package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery

import android.content.ComponentName
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.api.BatteryGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.ApiOutputBatteryHealth
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.battery.clienthelper.proto.BatteryHealthData
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.common.internalhelper.healthservice.HealthServiceHelperImpl
import com.google.android.systemui.power.batteryhealth.HealthData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatterySignalOperationTest {
  @Test
  fun batteryHealthComesFromTheHealthServiceAlgorithm() = runBlocking {
    var algorithm = 0
    // SystemUI's HealthService: answers getHealthDataWithAlgo (code 5) with health index 87.
    val healthService = object : Binder() {
      override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface("com.google.android.systemui.power.batteryhealth.IHealthService")
        algorithm = data.readInt()
        reply!!.writeNoException()
        reply.writeTypedObject(HealthData().apply { healthIndex = 87; healthStatus = 1 }, 0)
        return true
      }
    }
    val context = RuntimeEnvironment.getApplication()
    shadowOf(context).setComponentNameAndServiceForBindService(
      ComponentName("com.android.systemui", "com.google.android.systemui.power.batteryhealth.HealthService"), healthService)
    val api = BatteryGetSignalDataApi().apply {
      appContext = context
      healthServiceHelper = HealthServiceHelperImpl().apply { this.context = context; shouldUnbind = AtomicBoolean(false) }
    }
    val operation = BatterySignalOperation().apply { signalApis = setOf(api) }
    var status = 0
    var output: Bundle? = null
    val request = Bundle().apply {
      putIntArray("input_method_ids", intArrayOf(2))
      putBundle("input_argument_battery_health", Bundle().apply {
        putBoolean("input_battery_health_use_with_algorithm", true)
        putInt("input_battery_health_argument_use_with_algorithm", 9)
        putBoolean("input_battery_health_use_native_method_if_use_with_algorithm_failed", false)
      })
    }
    val call = async(Dispatchers.Default) {
      operation.callSignalApi(7, 1, 1, request, object : IDataLayerSignalTaskCallback.Stub() {
        override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
      })
    }
    // The service connection is delivered on the main looper.
    while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    assertEquals(9, algorithm)
    assertEquals(1, status)
    val expected = ApiOutputBatteryHealth.newBuilder()
      .setStatus(ApiResponse.newBuilder().setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS).build())
      .setData(BatteryHealthData.newBuilder().setHealthIndex(87).setHealthStatus(1).build())
      .build()
    assertArrayEquals(expected.toByteArray(), output!!.getByteArray("output_battery_health"))
  }
}
