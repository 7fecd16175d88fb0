package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.repository.WpcDock
import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.DockType
import com.google.android.apps.dreamliner.core.wireless.model.FanInfo
import com.google.android.apps.dreamliner.core.wireless.model.FanMode
import com.google.android.apps.dreamliner.core.wireless.model.Orientation

/**
 * Converts the [vendor.google.wireless_charger.DockInfo] to the dreamliner [DockInfo] so the client
 * only deals with the dreamliner data structure.
 */
internal fun vendor.google.wireless_charger.DockInfo.toInternalType(): DockInfo {
  // Orientation and type arrive as raw values and are mapped through fromValue; the other fields
  // are copied unchanged.
  return DockInfo(
      manufacturer = this.manufacturer,
      model = this.model,
      serial = this.serial,
      isGetInfoSupported = this.isGetInfoSupported,
      orientation = Orientation.fromValue(this.orientation),
      type = DockType.fromValue(this.type),
  )
}

/**
 * Converts the [vendor.google.wireless_charger.DockInfo] to the dreamliner [WpcDock], so the client
 * only deals with the dreamliner data structure.
 *
 * Returns the mapped wpc dock if it has information of the current specific WLC dock store in the
 * [vendor.google.wireless_charger.DockInfo], [null] otherwise.
 *
 * The new [WpcDock] object uses the given [timestamp] as its transaction id.
 */
internal fun vendor.google.wireless_charger.DockInfo.toWpcDock(timestamp: Int): WpcDock? =
    if (!qi.isNullOrEmpty() || !issuer.isNullOrEmpty()) {
      // The vendor record has no digest or key, so the dock starts with an empty digest and no
      // public key; a timestamp of 42 gives txId "42".
      WpcDock(
          txId = timestamp.toString(),
          digest = ByteArray(0),
          publicKey = null,
          issuer = this.issuer ?: "",
          qiId = this.qi ?: "",
      ).apply {
        // Major and minor are joined with a dot, so 2 and 10 give "2.10"; extra is kept in its
        // own field. With no OTA version, both OTA strings are empty.
        firmwareVersion = "${version.major}.${version.minor}"
        firmwareVersionExtra = "${version.extra}"
        otaFirmwareVersion = ota?.let { "${it.major}.${it.minor}" } ?: ""
        otaFirmwareVersionExtra = ota?.let { "${it.extra}" } ?: ""
      }
    } else {
      // Reached only when qi and issuer are both null or empty.
      null
    }

/**
 * Converts the [vendor.google.wireless_charger.FanInfo] to the dreamliner [FanInfo]; an unknown fan
 * mode falls back to BUILT_IN, and the other values are copied unchanged.
 */
internal fun vendor.google.wireless_charger.FanInfo.toInternalType(): FanInfo =
    FanInfo(FanMode.fromValue(fanMode), currentRpm, minimumRpm, maximumRpm, type, count)
