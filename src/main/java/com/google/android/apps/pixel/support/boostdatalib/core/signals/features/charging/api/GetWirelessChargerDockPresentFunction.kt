/*
 * Answers the getWirelessChargerDockPresent signal request. It asks the wireless charger HAL for
 * the dock state, turns the HAL record into a WirelessChargerDockPresent proto, and stores it as
 * bytes in the caller's Bundle, wrapped together with a status. The constructor's receiver must be
 * a ChargingGetSignalDataApi, because invoke casts it to reach wlcServiceHelper. A missing HAL, a
 * null result or a RuntimeException each fall back to the proto's default instance. The Bundle is
 * filled on every path that reaches the end, and invoke returns Unit directly.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputWirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockPresent
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerDockType
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger

import kotlin.Unit
import kotlin.coroutines.Continuation

import vendor.google.wireless_charger.DockPresent
import vendor.google.wireless_charger.IWirelessCharger

/**
 * The FunctionReference for [com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api.ChargingGetSignalDataApi.getWirelessChargerDockPresent]
 */
class GetWirelessChargerDockPresentFunction(
  boostdatalib: ChargingGetSignalDataApi,
  getSignalDataCall: String,
  getApi: String,
) : kotlin.jvm.internal.AdaptedFunctionReference(
  /* receiver = */ boostdatalib,
  getSignalDataCall,
  getApi,
), kotlin.jvm.functions.Function2<Bundle, Continuation<*>,
  Any?> {
  override fun invoke(bundle: Bundle, continuation: Continuation<*>): Any? {
    // The cast sits outside the try block. If the reference was built with a different receiver,
    // the ClassCastException propagates and is not turned into a default value.
    val wlcServiceHelper = (this.receiver as ChargingGetSignalDataApi).wlcServiceHelper
    val dockPresent: WirelessChargerDockPresent =
      try {
        val charger: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
        // When the HAL is null, the ?. call skips isDockPresent and yields null, so the null
        // branch below handles a missing service and an empty answer in the same way.
        val dockPresentHal: DockPresent? = charger?.isDockPresent()
        if (dockPresentHal == null) {
          Log.i(
            "BdlLogger",
            "[WirelessChargerServiceHelperImpl] getDockPresent: dockPresent is null, return default instance"
          )
          WirelessChargerDockPresent.getDefaultInstance()
        } else {
          Log.i(
            "BdlLogger",
            Logger.getLogMessage(
              "WirelessChargerServiceHelperImpl",
              "wirelessChargerHal: dockPresent: docked: " + dockPresentHal.docked + ", type: " +
                dockPresentHal.type.toInt() + ", id: " + dockPresentHal.id + ", ptmc: " + dockPresentHal.ptmc
            )
          )
          // Map the HAL dock type byte onto the proto enum
          val dockType = when (dockPresentHal.type.toInt()) {
            // For example, a HAL type of 2 becomes DOCK_TYPE_AUTOMOBILE_DOCK. Any value outside
            // 0..4, such as 7 or a negative byte, becomes DOCK_TYPE_UNKNOWN.
            0 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_DOCK
            1 -> WirelessChargerDockType.DOCK_TYPE_DESKTOP_PAD
            2 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_DOCK
            3 -> WirelessChargerDockType.DOCK_TYPE_AUTOMOBILE_PAD
            4 -> WirelessChargerDockType.DOCK_TYPE_PHONE
            else -> WirelessChargerDockType.DOCK_TYPE_UNKNOWN
          }
          // The docked, id and ptmc values are copied unchanged. Only the type is translated.
          val dockPresentProto = WirelessChargerDockPresent.newBuilder()
            .setDocked(dockPresentHal.docked)
            .setType(dockType)
            .setId(dockPresentHal.id)
            .setPtmc(dockPresentHal.ptmc)
            .build()
          Log.i(
            "BdlLogger",
            Logger.getLogMessage(
              "WirelessChargerServiceHelperImpl",
              "wirelessChargerHal: dockPresentProto: docked: " + dockPresentProto.docked + ", type: " +
                dockPresentProto.type + ", id: " + dockPresentProto.id + ", ptmc: " + dockPresentProto.ptmc
            )
          )
          dockPresentProto
        }
      } catch (e: RuntimeException) {
        Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] " + "getDockPresent error: " + e)
        // Only RuntimeException is caught here. Other throwables escape invoke, and then nothing
        // is written to the Bundle.
        WirelessChargerDockPresent.getDefaultInstance()
      }
    val logTag =
      "BdlLogger"
    Log.i(
      logTag,
      "[" +
        ("ChargingGetSignalDataApi") + "] " +
        ("getWirelessChargerDockPresent: dockPresent = ${dockPresent}")
    )

    // The status is API_COMPLETE_SUCCESS on every path, including the default-instance fallbacks,
    // so a reader cannot tell a failed query from the status alone.
    val apiResultProto =
      com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.newBuilder()
        .setResult(com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult.API_COMPLETE_SUCCESS)
        .build()

    val output = ApiOutputWirelessChargerDockPresent.newBuilder()
      .setStatus(apiResultProto)
      .setData(dockPresent)
      .build()

    val rpcRetArray = output.toByteArray()
    // The value is the serialized ApiOutputWirelessChargerDockPresent, and a reader has to look it
    // up under this exact key.
    bundle.putByteArray("output_wireless_charger_dock_present",
      rpcRetArray)
    return Unit
  }
}
