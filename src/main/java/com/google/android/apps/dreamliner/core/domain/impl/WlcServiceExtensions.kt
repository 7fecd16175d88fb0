package com.google.android.apps.dreamliner.core.domain.impl

import com.google.android.apps.dreamliner.core.repository.WpcDock
import com.google.android.apps.dreamliner.core.wireless.model.DockInfo
import com.google.android.apps.dreamliner.core.wireless.model.DockType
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
          issuer = this.issuer!!,
          qiId = this.qi!!,
      )
    } else {
      // Reached only when qi and issuer are both null or empty.
      null
    }
