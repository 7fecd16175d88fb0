package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging

import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api.ChargingGetSignalDataApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChargingSignalOperationTest {
  private fun outputInt(data: Int) = ApiOutputInt.newBuilder()
    .setStatus(ApiResponse.newBuilder().setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS).build())
    .setData(data)
    .build()
    .toByteArray()

  @Test
  fun cycleCountAndPlugComeFromTheBatteryBroadcast() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
      .putExtra(BatteryManager.EXTRA_CYCLE_COUNT, 321)
      .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
    val operation = ChargingSignalOperation().apply {
      signalApis = setOf(ChargingGetSignalDataApi().apply { appContext = context })
    }
    var status = 0
    var output: Bundle? = null
    val request = Bundle().apply { putIntArray("input_method_ids", intArrayOf(2, 3)) }
    operation.callSignalApi(8, 13, 1, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
    })

    assertEquals(1, status)
    assertArrayEquals(outputInt(321), output!!.getByteArray("output_charging_cycle_count"))
    assertArrayEquals(outputInt(BatteryManager.BATTERY_PLUGGED_USB), output!!.getByteArray("output_plugged_in_status"))
  }
}
