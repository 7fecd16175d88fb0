package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import org.robolectric.RuntimeEnvironment
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.ApiProxyHelper
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.api.ThermalGetSignalDataApi
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.thermal.clienthelper.proto.ThermalHistoryEntries
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThermalSignalOperationTest {
  /** The thermal history that the other app's provider serves. */
  class HistoryProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor =
      MatrixCursor(arrayOf("startTimestamp", "thermalTier", "temperatureCelsius")).apply { addRow(arrayOf(1000L, 2, 41.5f)) }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
  }

  @Test
  fun thermalHistoryComesBackAsEntries() = runBlocking {
    Robolectric.setupContentProvider(HistoryProvider::class.java, "com.google.android.apps.turbo.adaptiveplatform.thermal")
    val api = ThermalGetSignalDataApi().apply { appContext = RuntimeEnvironment.getApplication() }
    val helper = ApiProxyHelper().apply { signalOperations = setOf(ThermalSignalOperation().apply { signalApis = setOf(api) }) }
    var status = 0
    var output: Bundle? = null
    val request = Bundle().apply {
      putString("callingPackage", "com.google.android.apps.pixel.support")
      putInt("input_method_id", 2)
    }
    helper.redirectApi(4, 11, 1, request, object : IDataLayerSignalTaskCallback.Stub() {
      override fun onSignalTaskUpdated(taskId: Int, s: Int, outputData: Bundle?) { status = s; output = outputData }
    })

    assertEquals(1, status)
    val entries = ThermalHistoryEntries.parser().parseFrom(output!!.getByteArray("output_thermal_history_entries")) as ThermalHistoryEntries
    assertEquals(1, entries.entriesCount)
  }
}
