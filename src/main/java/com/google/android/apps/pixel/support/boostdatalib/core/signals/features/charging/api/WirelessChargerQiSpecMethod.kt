/*
 * Reads the Qi spec value from the wireless charger HAL's phone information. It writes the value
 * as an ApiOutputInt into the caller's Bundle under "output_wireless_charger_qi_spec". A null HAL,
 * a null PhoneInfo or a RuntimeException leaves -1, and the status is success either way.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import vendor.google.wireless_charger.IWirelessCharger
import vendor.google.wireless_charger.PhoneInfo

class WirelessChargerQiSpecMethod(private val receiver: ChargingGetSignalDataApi) {
  suspend operator fun invoke(inputBundle: Bundle) {
    // Unlike the alignment and dock readers, this value is already an Int, so it reaches setData
    // without widening.
    var qiSpec: Int = -1
    try {
      // Call the HAL API and the return phoneInfo
      val wirelessChargerHal: IWirelessCharger? = receiver.wlcServiceHelper.getWirelessChargerHal()
      // getPhoneInformation is called only when the helper returned a HAL; otherwise phoneInfo is
      // null and the sentinel is kept.
      val phoneInfo: PhoneInfo? = wirelessChargerHal?.getPhoneInformation()
      if (phoneInfo == null) {
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] getPhoneInformation: phoneInfo is null, return -1")
      } else {
        qiSpec = phoneInfo.qispec
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] wirelessChargerHal: qiSpec:${phoneInfo.qispec}")
      }
    } catch (e: RuntimeException) {
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getQiSpec error: ${e}")
    }
    Log.i("BdlLogger", "[ChargingGetSignalDataApi] getWirelessChargerQiSpec: qiSpec = ${qiSpec.toInt()}")
    // Add API result; a failed read is reported as -1 in the data.
    val apiResultStatus: ApiResponse = ApiResponse
      .newBuilder()
      .setResult(ApiResult.API_COMPLETE_SUCCESS)
      .build()
    // Generate output bundle
    val outputBuilder = ApiOutputInt.newBuilder()
    outputBuilder.setStatus(apiResultStatus)
    outputBuilder.setData(qiSpec)
    val outputBytes: ByteArray = outputBuilder.build().toByteArray()
    inputBundle.putByteArray(
      "output_wireless_charger_qi_spec",
      outputBytes
    )
  }
}
