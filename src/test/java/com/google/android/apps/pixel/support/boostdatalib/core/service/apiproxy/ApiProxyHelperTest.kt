package com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy

import android.os.Bundle
import android.os.SystemProperties
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.SpeakerSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.api.SpeakerGetSignalDataApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiProxyHelperTest {
  private val updates = mutableListOf<Pair<Int, Bundle?>>()
  private val callback = object : IDataLayerSignalTaskCallback.Stub() {
    override fun onSignalTaskUpdated(taskId: Int, status: Int, outputData: Bundle?) {
      updates.add(status to outputData)
    }
  }

  private fun helper() = ApiProxyHelper().apply {
    signalOperations = setOf(SpeakerSignalOperation().apply { signalApis = setOf(SpeakerGetSignalDataApi()) })
  }

  private fun request(caller: String) = Bundle().apply { putString("callingPackage", caller) }

  @Test
  fun speakerDataReachesAListedCallerOnly() = runBlocking {
    SystemProperties.set("persist.vendor.app.audio.metric.speaker.impedances", "4.1,x,5")
    helper().redirectApi(1, 10, 1, request("com.example.other"), callback)
    helper().redirectApi(2, 10, 1, request("com.google.android.apps.diagnosticstool"), callback)

    assertEquals(9, updates[0].first)
    // Heartbeats are unset, so the reply is partial (2) with the impedances only.
    assertEquals(2, updates[1].first)
    assertArrayEquals(doubleArrayOf(4.1, 5.0), updates[1].second!!.getDoubleArray("output_impedance_data_value"), 0.0)
  }
}
