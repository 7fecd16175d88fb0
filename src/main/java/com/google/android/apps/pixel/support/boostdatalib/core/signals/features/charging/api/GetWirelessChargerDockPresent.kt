/*
 * Reads the dock-present state from the wireless charger HAL, converts it to a
 * WirelessChargerDockPresent proto and writes it, wrapped in ApiOutputWirelessChargerDockPresent,
 * under output_wireless_charger_dock_present. Unlike the integer signals, the fallback for a null
 * HAL, a null dock state or a RuntimeException is the proto's default instance rather than -1. HAL
 * values are logged both raw and after conversion.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputWirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockType
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger

/**
 * Writes the output key on every path unless something other than a RuntimeException is thrown.
 */
fun ChargingGetSignalDataApi.getWirelessChargerDockPresent(paramsBundle: Bundle) {
  // Falls back to the default proto when the HAL, or its dock state, is unavailable.
  val dockPresent: WirelessChargerDockPresent =
    try {
      // isDockPresent() is invoked only when the HAL is non-null; a missing HAL and a null result
      // both land in the default branch.
      val halDockPresent = WirelessChargerServiceHelperImpl.getWirelessChargerHal()?.isDockPresent()
      if (halDockPresent == null) {
        Log.i(
          "BdlLogger",
          Logger.getLogMessage(
            "WirelessChargerServiceHelperImpl",
            "getDockPresent: dockPresent is null, return default instance",
          ),
        )
        // The default instance has every field at its proto default value, so docked reads false.
        WirelessChargerDockPresent.getDefaultInstance()
      } else {
        Log.i(
          "BdlLogger",
          Logger.getLogMessage(
            "WirelessChargerServiceHelperImpl",
            "wirelessChargerHal: dockPresent: docked: ${halDockPresent.docked}, type: ${halDockPresent.type}" +
              ", id: ${halDockPresent.id}, ptmc: ${halDockPresent.ptmc}",
          ),
        )
        // Maps the HAL dock type code onto the proto enum.
        val dockType =
          when (halDockPresent.type.toInt()) {
            // Codes 0 to 4 map one-to-one; any other value, such as 5 or -1, becomes
            // DOCK_TYPE_UNKNOWN rather than failing.
            0 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_DOCK
            1 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_PAD
            2 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_DOCK
            3 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_PAD
            4 -> WirelessChargerDockType.DOCK_TYPE_PHONE
            else -> WirelessChargerDockType.DOCK_TYPE_UNKNOWN
          }
        // docked, id and ptmc are copied unchanged; only type goes through the mapping above, so
        // HAL type 2 arrives as DOCK_TYPE_AUTOMOBILE_DOCK.
        val dockPresentProto =
          WirelessChargerDockPresent.newBuilder()
            .setDocked(halDockPresent.docked)
            .setType(dockType)
            .setId(halDockPresent.id)
            .setPtmc(halDockPresent.ptmc)
            .build()
        Log.i(
          "BdlLogger",
          Logger.getLogMessage(
            "WirelessChargerServiceHelperImpl",
            "wirelessChargerHal: dockPresentProto: docked: ${dockPresentProto.docked}" +
              ", type: ${dockPresentProto.type}, id: ${dockPresentProto.id}, ptmc: ${dockPresentProto.ptmc}",
          ),
        )
        dockPresentProto
      }
    } catch (e: RuntimeException) {
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getDockPresent error: $e")
      // The exception is logged and replaced by the default instance, so the data alone cannot
      // tell a failure from a missing dock state.
      WirelessChargerDockPresent.getDefaultInstance()
    }
  Log.i("BdlLogger", "[ChargingGetSignalDataApi] getWirelessChargerDockPresent: dockPresent = $dockPresent")
  paramsBundle.putByteArray(
    "output_wireless_charger_dock_present",
    ApiOutputWirelessChargerDockPresent.newBuilder()
      .apply {
        // The status is success on every path, including both fallbacks.
        setStatus(ApiResponse.newBuilder().setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS).build())
        setData(dockPresent)
      }
      .build()
      .toByteArray(),
  )
}
