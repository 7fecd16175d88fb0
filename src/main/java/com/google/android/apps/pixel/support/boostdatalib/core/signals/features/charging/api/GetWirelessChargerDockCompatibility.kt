/*
 * Reads the dock compatibility byte from the wireless charger HAL's dock information and writes it
 * into the bundle as a serialized ApiOutputInt under output_wireless_charger_dock_compatibility. A
 * null HAL or dock information, or a RuntimeException from the lookup, stores -1; other throwables
 * propagate to the caller.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl

// Helper method for Charging API to fetch Dock Compatibility.
fun ChargingGetSignalDataApi.getWirelessChargerDockCompatibility(
  paramsBundle: Bundle
) {
  // Falls back to -1 when the HAL, or its dock information, is unavailable.
  val dockCompatibility: Byte =
    try {
      // A missing HAL and a missing dockInformation both yield null here and share the -1 branch.
      val dockInfo = WirelessChargerServiceHelperImpl.getWirelessChargerHal()?.dockInformation
      if (dockInfo != null) {
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] wirelessChargerHal: dockCompatibility:${dockInfo.compatibility}",
        )
        dockInfo.compatibility
      } else {
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] getDockInformation: dockInfo is null, return -1",
        )
        -1
      }
    } catch (e: RuntimeException) {
      // The exception is logged, not rethrown, so the output key is still written, with -1.
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getDockCompatibility error: $e")
      -1
    }
  Log.i(
    "BdlLogger",
    "[ChargingGetSignalDataApi] getWirelessChargerDockCompatibility: dockCompatibility = $dockCompatibility",
  )
  paramsBundle.putByteArray(
    "output_wireless_charger_dock_compatibility",
    ApiOutputInt.newBuilder()
      .apply {
        // The status is success whichever path was taken; callers must read -1 in data as the
        // absent value.
        status =
          ApiResponse.newBuilder().setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS).build()
        data = dockCompatibility.toInt()
      }
      .build()
      .toByteArray(),
  )
}
