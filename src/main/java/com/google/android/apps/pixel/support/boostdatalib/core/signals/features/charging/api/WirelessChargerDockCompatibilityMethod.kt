/*
 * Reads the dock compatibility value from the wireless charger HAL's dock information. It writes
 * the value as an ApiOutputInt into the caller's Bundle under
 * "output_wireless_charger_dock_compatibility". A null HAL, a null DockInfo or a RuntimeException
 * leaves -1, and the status is API_COMPLETE_SUCCESS on every path.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.charging.api

import android.os.Bundle
import android.util.Log
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiOutputInt
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse
import com.google.android.apps.pixel.support.boostdatalib.core.service.apiproxy.proto.ApiResponse.ApiResult
import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.IWirelessCharger

class WirelessChargerDockCompatibilityMethod(private val receiver: ChargingGetSignalDataApi) {
  suspend operator fun invoke(inputBundle: Bundle) {
    // This Byte sentinel is replaced only when getDockInformation returns a non-null DockInfo.
    var dockCompatibility: Byte = -1
    try {
      // Call the HAL API and the return dockInfo
      val wirelessChargerHal: IWirelessCharger? = receiver.wlcServiceHelper.getWirelessChargerHal()
      val dockInfo: DockInfo? = wirelessChargerHal?.getDockInformation()
      if (dockInfo == null) {
        Log.i("BdlLogger", "[WirelessChargerServiceHelperImpl] getDockInformation: dockInfo is null, return -1")
      } else {
        dockCompatibility = dockInfo.compatibility
        Log.i(
          "BdlLogger",
          "[WirelessChargerServiceHelperImpl] wirelessChargerHal: dockCompatibility:${dockInfo.compatibility.toInt()}"
        )
      }
    } catch (e: RuntimeException) {
      // Only RuntimeException is caught here; the error is logged and the sentinel is sent as the
      // data.
      Log.e("BdlLogger", "[WirelessChargerServiceHelperImpl] getDockCompatibility error: ${e}")
    }
    Log.i(
      "BdlLogger",
      "[ChargingGetSignalDataApi] getWirelessChargerDockCompatibility: dockCompatibility = ${dockCompatibility.toInt()}"
    )
    // Add API result; a failed read is reported as -1 in the data.
    val apiResultStatus: ApiResponse = ApiResponse
      .newBuilder()
      .setResult(ApiResult.API_COMPLETE_SUCCESS)
      .build()
    // Generate output bundle
    val outputBuilder = ApiOutputInt.newBuilder()
    outputBuilder.setStatus(apiResultStatus)
    // The Byte-to-Int conversion keeps the sign, so -1 is sent as -1.
    outputBuilder.setData(dockCompatibility.toInt())
    val outputBytes: ByteArray = outputBuilder.build().toByteArray()
    inputBundle.putByteArray(
      "output_wireless_charger_dock_compatibility",
      outputBytes
    )
  }
}
