/*
 * Reads the wireless charger's alignment percentage through the receiver's charger helper and HAL.
 * It writes the value as an ApiOutputInt into the caller's Bundle under
 * "output_wireless_charger_align_info". A missing HAL, a null AlignInfo or a RuntimeException each
 * leave the value at -1, and the status is success in every case.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import vendor.google.wireless_charger.AlignInfo
import vendor.google.wireless_charger.IWirelessCharger

class WirelessChargerAlignInfoMethod(private val receiver: ChargingGetSignalDataApi) {
  suspend operator fun invoke(inputBundle: Bundle) {
    // -1 is the sentinel kept whenever no alignment could be read.
    var alignPct: Byte = -1
    try {
      // Call the HAL API and the return alignInfo
      val wirelessChargerHal: IWirelessCharger? = receiver.wlcServiceHelper.getWirelessChargerHal()
      val alignInfo: AlignInfo? = wirelessChargerHal?.getAlignInfo()
      if (alignInfo == null) {
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] wirelessChargerHal: alignInfo is null")
      } else {
        alignPct = alignInfo.alignPct
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] wirelessChargerHal: alignPct:${alignInfo.alignPct.toInt()}"
        )
      }
    } catch (e: RuntimeException) {
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getAlignPct error: ${e}")
    }
    Log.i("BdlLogger", "[ChargingGetSignalDataApi] getWirelessChargerAlignInfo: alignPct = ${alignPct.toInt()}")
    // Add API result; a failed read is reported as -1 in the data.
    val apiResultStatus: ApiResponse = ApiResponse
      .newBuilder()
      .setResult(ApiResult.API_COMPLETE_SUCCESS)
      .build()
    // Generate output bundle
    val outputBuilder = ApiOutputInt.newBuilder()
    outputBuilder.setStatus(apiResultStatus)
    // toInt sign-extends the Byte, so the -1 sentinel stays -1 in the Int field.
    outputBuilder.setData(alignPct.toInt())
    val outputBytes: ByteArray = outputBuilder.build().toByteArray()
    inputBundle.putByteArray(
      "output_wireless_charger_align_info",
      outputBytes
    )
  }
}
