/*
 * Answers the getWirelessChargerPowerInfo signal request. It reads power information from the
 * wireless charger HAL, translates the limit-reason code, divides both power figures by 1000, and
 * writes a serialized ApiOutputWirelessChargerPowerInfo into the caller's Bundle. The
 * constructor's receiver must be a ChargingGetSignalDataApi, which invoke casts to reach
 * wlcServiceHelper. A null HAL, a null result or a RuntimeException all produce the default
 * WirelessChargerPowerInfo, which is still reported with a success status. invoke returns Unit
 * directly.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputWirelessChargerPowerInfo
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerPowerInfo
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerPtxLimitReason
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger

import kotlin.Unit
import kotlin.coroutines.Continuation

import vendor.google.wireless_charger.IWirelessCharger
import vendor.google.wireless_charger.PowerInfo

/**
 * The FunctionReference for [com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api.ChargingGetSignalDataApi.getWirelessChargerPowerInfo]
 */
class GetWirelessChargerPowerInfoFunction(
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
    // A wrong receiver type throws ClassCastException here, outside the try block, so that failure
    // is not replaced by a default.
    val wlcServiceHelper = (this.receiver as ChargingGetSignalDataApi).wlcServiceHelper
    val powerInfo: WirelessChargerPowerInfo =
      try {
        val charger: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
        // A null HAL reference makes this expression null without calling getPowerInformation, and
        // that case goes to the default-instance branch.
        val powerInformation: PowerInfo? = charger?.getPowerInformation()
        if (powerInformation == null) {
          Log.i(
            "BdlLogger",
            "[WirelessChargerServiceHelperImpl] getPowerInformation: powerInfo is null, return default instance"
          )
          WirelessChargerPowerInfo.getDefaultInstance()
        } else {
          Log.i(
            "BdlLogger",
            Logger.getLogMessage(
              "WirelessChargerServiceHelperImpl",
              "wirelessChargerHal: powerInfo: maximum: " + powerInformation.maximum + ", negotiated: " +
                powerInformation.negotiated + ", ptxLimitReason: " + powerInformation.txlimitreason.toInt()
            )
          )
          // Map the HAL tx limit reason byte onto the proto enum
          val reason = when (powerInformation.txlimitreason.toInt()) {
            // The codes 1 and 9 have no entry, so they become PTX_LIMIT_REASON_UNKNOWN, as does
            // any value above 11 or below 0. For example, 4 gives PTX_LIMIT_REASON_OVERTEMP and 9
            // gives UNKNOWN.
            0 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_NO
            2 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_FOD
            3 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_BROWNOUT
            4 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_OVERTEMP
            5 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_MAXVOLT
            6 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_OVERCURRENT
            7 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_MAXPOWER
            8 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_POWERMODE
            10 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_CALIREQ
            11 -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_CALILIM
            else -> WirelessChargerPtxLimitReason.PTX_LIMIT_REASON_UNKNOWN
          }
          // Both maximum and negotiated are divided by 1000 before storing. For example, a HAL
          // maximum of 15000 is stored as 15, and negotiated is scaled in the same way, so readers
          // of the proto see the divided values.
          val powerInfoProto = WirelessChargerPowerInfo.newBuilder()
            .setMaximum(powerInformation.maximum / 1000)
            .setNegotiated(powerInformation.negotiated / 1000)
            .setPtxLimitReason(reason)
            .build()
          Log.i(
            "BdlLogger",
            Logger.getLogMessage(
              "WirelessChargerServiceHelperImpl",
              "wirelessChargerHal: powerInfoProto:" + powerInfoProto
            )
          )
          powerInfoProto
        }
      } catch (e: RuntimeException) {
        Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] " + "getPowerInformation error: " + e)
        // Only RuntimeException is caught. Any other throwable leaves invoke without writing to
        // the Bundle.
        WirelessChargerPowerInfo.getDefaultInstance()
      }
    val logTag =
      "BdlLogger"
    Log.i(
      logTag,
      "[" +
        ("ChargingGetSignalDataApi") + "] " +
        ("getWirelessChargerPowerInfo: powerInfo = ${powerInfo}")
    )

    // The status is always API_COMPLETE_SUCCESS, even when powerInfo is the fallback default. A
    // caller can only spot a failure by looking at the data itself.
    val apiResultProto =
      com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.newBuilder()
        .setResult(com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult.API_COMPLETE_SUCCESS)
        .build()

    val output = ApiOutputWirelessChargerPowerInfo.newBuilder()
      .setStatus(apiResultProto)
      .setData(powerInfo)
      .build()

    val rpcRetArray = output.toByteArray()
    // The Bundle key ties this output to whatever reads it back, so renaming it breaks that
    // lookup.
    bundle.putByteArray("output_wireless_charger_power_info",
      rpcRetArray)
    return Unit
  }
}
