/*
 * Reads the wireless charger's power information through the helper held by the bound
 * ChargingGetSignalDataApi and turns it into a WirelessChargerPowerInfo proto. It then writes that
 * proto into the caller's Bundle as serialized bytes. invoke runs every step in order: fetch the
 * HAL, query it, map the limit reason code, scale the power values, then wrap the result with a
 * success status. A missing HAL, a null reply or a RuntimeException each fall back to the proto's
 * default instance, so these cases still reach the Bundle write.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log

import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.ApiOutputWirelessChargerPowerInfo
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerPowerInfo
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.clienthelper.proto.WirelessChargerPtxLimitReason
import com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.internalhelper.wirelesscharger.WirelessChargerServiceHelperImpl
import com.google.android.apps.pixel.support.boostdatalib.core.util.logutil.Logger

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

import vendor.google.wireless_charger.IWirelessCharger
import vendor.google.wireless_charger.PowerInfo

/**
 * Binds a ChargingGetSignalDataApi instance as the function reference's receiver; s and s1 are
 * passed straight to the AdaptedFunctionReference constructor.
 */
class ChargingPowerInfoFunction(api: ChargingGetSignalDataApi, s: String, s1: String) :
    AdaptedFunctionReference(api, s, s1), Function2<Bundle, Continuation<Unit>, Unit>  {

    /**
     * Returns Unit; its only output is the byte array written into bundle, so callers must read
     * the result from the bundle after the call.
     */
    override fun invoke(bundle: Bundle, continuation: Continuation<Unit>): Unit {
        // The cast assumes the receiver given at construction is a ChargingGetSignalDataApi; any
        // other receiver throws ClassCastException here, before the try below.
        val wlcServiceHelper: WirelessChargerServiceHelperImpl =
            (receiver as ChargingGetSignalDataApi).wlcServiceHelper
        val wirelessChargerPowerInfo: WirelessChargerPowerInfo = try {
            val charger: IWirelessCharger? = wlcServiceHelper.getWirelessChargerHal()
            // The safe call turns a null HAL into a null powerInformation, so an absent charger
            // takes the same default path as a null reply.
            val powerInformation: PowerInfo? = charger?.getPowerInformation()
            if (powerInformation == null) {
                Log.i(
                    "BdlLogger",
                    Logger.getLogMessage(
                        "WirelessChargerServiceHelperImpl",
                        "getPowerInformation: powerInfo is null, return default instance",
                    ),
                )
                WirelessChargerPowerInfo.getDefaultInstance()
            } else {
                Log.i(
                    "BdlLogger",
                    Logger.getLogMessage(
                        "WirelessChargerServiceHelperImpl",
                        "wirelessChargerHal: powerInfo: maximum: ${powerInformation.maximum}, negotiated: " +
                            "${powerInformation.negotiated}, ptxLimitReason: ${powerInformation.txlimitreason.toInt()}",
                    ),
                )

                // Map the HAL limit reason code to the proto enum
                val reason: WirelessChargerPtxLimitReason = when (powerInformation.txlimitreason.toInt()) {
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

                // Build WirelessChargerPowerInfo, scaling the HAL power values down by 1000
                val powerInfoProtoBuilder: WirelessChargerPowerInfo.Builder = WirelessChargerPowerInfo.newBuilder()
                // For example, a HAL maximum of 15000 is stored as 15; the negotiated value on the
                // next line is scaled the same way.
                powerInfoProtoBuilder.setMaximum(powerInformation.maximum / 1000)
                powerInfoProtoBuilder.setNegotiated(powerInformation.negotiated / 1000)
                powerInfoProtoBuilder.setPtxLimitReason(reason)
                val powerInfoProto: WirelessChargerPowerInfo = powerInfoProtoBuilder.build()
                Log.i(
                    "BdlLogger",
                    Logger.getLogMessage(
                        "WirelessChargerServiceHelperImpl",
                        "wirelessChargerHal: powerInfoProto:$powerInfoProto",
                    ),
                )
                powerInfoProto
            }
        } catch (e: RuntimeException) {
            // Failures in the HAL lookup, the query or the proto build are logged and replaced
            // with the default instance instead of reaching the caller.
            Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getPowerInformation error: $e")
            WirelessChargerPowerInfo.getDefaultInstance()
        }
        Log.i(
            "BdlLogger",
            "[ChargingGetSignalDataApi] getWirelessChargerPowerInfo: powerInfo = $wirelessChargerPowerInfo",
        )

        // Build ApiResponse
        val apiResponseBuilder: ApiResponse.Builder = ApiResponse.newBuilder()
        // The status is success on every path, including the default-instance fallbacks, so the
        // status alone does not show whether the data came from the HAL.
        apiResponseBuilder.setResult(ApiResponse.ApiResult.API_COMPLETE_SUCCESS)

        // Build ApiOutputWirelessChargerPowerInfo
        val powerInfoBuilder: ApiOutputWirelessChargerPowerInfo.Builder =
            ApiOutputWirelessChargerPowerInfo.newBuilder()
        powerInfoBuilder.setStatus(apiResponseBuilder.build())
        // The finished ApiOutputWirelessChargerPowerInfo is serialized and stored under the key
        // output_wireless_charger_power_info, replacing any value the bundle already held for that
        // key.
        powerInfoBuilder.setData(wirelessChargerPowerInfo)

        // Return Wireless Charger Power Info Result as bytes array in the bundle.
        bundle.putByteArray(
            "output_wireless_charger_power_info",
            powerInfoBuilder.build().toByteArray(),
        )
    }
}
