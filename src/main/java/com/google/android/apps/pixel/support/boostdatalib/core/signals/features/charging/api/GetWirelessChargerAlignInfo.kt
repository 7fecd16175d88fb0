/*
 * Reads the wireless charger alignment percentage from the HAL and writes it into the bundle as a
 * serialized ApiOutputInt under output_wireless_charger_align_info. A null HAL or align info, or a
 * RuntimeException, stores -1 instead.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl

// Helper method for Charging API to fetch Align Information.
fun ChargingGetSignalDataApi.getWirelessChargerAlignInfo(paramsBundle: Bundle) {
  // Falls back to -1 when the HAL, or its align info, is unavailable.
  val alignPct: Byte =
    try {
      // The safe call makes a missing HAL yield a null alignInfo, so both cases take the -1
      // branch.
      val alignInfo = WirelessChargerServiceHelperImpl.getWirelessChargerHal()?.alignInfo
      if (alignInfo != null) {
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] wirelessChargerHal: alignPct:${alignInfo.alignPct}",
        )
        alignInfo.alignPct
      } else {
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] wirelessChargerHal: alignInfo is null")
        -1
      }
    } catch (e: RuntimeException) {
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getAlignPct error: $e")
      -1
    }
  Log.i("BdlLogger", "[ChargingGetSignalDataApi] getWirelessChargerAlignInfo: alignPct = $alignPct")
  paramsBundle.putByteArray(
    "output_wireless_charger_align_info",
    ApiOutputInt.newBuilder()
      .apply {
        // The status is success even when -1 was stored, so only the data value marks a missing
        // reading.
        status =
          ApiResponse.newBuilder().setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS).build()
        // toInt sign-extends the Byte, so the fallback -1 is sent as Int -1.
        data = alignPct.toInt()
      }
      .build()
      .toByteArray(),
  )
}
