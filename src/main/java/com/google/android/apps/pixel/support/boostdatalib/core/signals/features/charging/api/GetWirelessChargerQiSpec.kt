/*
 * Reads the Qi specification value from the wireless charger HAL's phone information and writes it
 * into the bundle as a serialized ApiOutputInt under output_wireless_charger_qi_spec. A null HAL
 * or phone information, or a RuntimeException, stores -1 instead.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl

// Helper method for Charging API to fetch QiSpec.
fun ChargingGetSignalDataApi.getWirelessChargerQiSpec(paramsBundle: Bundle) {
  // Falls back to -1 when the HAL, or its phone information, is unavailable.
  val qiSpec: Int =
    try {
      val phoneInfo = WirelessChargerServiceHelperImpl.getWirelessChargerHal()?.phoneInformation
      if (phoneInfo != null) {
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] wirelessChargerHal: qiSpec:${phoneInfo.qispec}")
        // qispec is already an Int, so unlike the byte-valued signals it is stored without
        // conversion.
        phoneInfo.qispec
      } else {
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] getPhoneInformation: phoneInfo is null, return -1",
        )
        -1
      }
    } catch (e: RuntimeException) {
      // The error is logged and swallowed, so the output key is still written, carrying -1.
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getQiSpec error: $e")
      -1
    }
  Log.i("BdlLogger", "[ChargingGetSignalDataApi] getWirelessChargerQiSpec: qiSpec = $qiSpec")
  paramsBundle.putByteArray(
      "output_wireless_charger_qi_spec",
      ApiOutputInt.newBuilder()
          .apply {
            // Success is reported on the fallback path too; -1 in data is the only sign of a
            // missing value.
            status = ApiResponse.newBuilder()
              .setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS)
              .build()
            data = qiSpec
          }
          .build()
          .toByteArray())
}
