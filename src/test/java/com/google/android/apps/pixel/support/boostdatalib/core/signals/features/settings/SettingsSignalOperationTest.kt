package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings

import android.os.Bundle
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.DeviceSenseSignalOperation
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.devicesense.api.DeviceSenseManageSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.settings.api.SettingsGetSignalDataApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsSignalOperationTest {
  @Test
  fun settingsEchoesTheRequestAndDeviceSenseIsDisabled() = runBlocking {
    val updates = mutableListOf<Pair<Int, Bundle?>>()
    val callback = object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, status: Int, outputData: Bundle?) { updates.add(status to outputData) }
    }
    val request = Bundle()
    SettingsSignalOperation().apply { signalApis = setOf(SettingsGetSignalDataApi()) }.callSignalApi(1, 14, 1, request, callback)
    DeviceSenseSignalOperation().apply { signalApis = setOf(DeviceSenseManageSignalDataApi()) }.callSignalApi(2, 16, 5, request, callback)

    assertEquals(1, updates[0].first)
    assertSame(request, updates[0].second)
    assertEquals(9, updates[1].first)
  }
}
