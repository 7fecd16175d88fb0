package com.google.android.apps.dreamliner.core.wireless

import com.google.android.apps.dreamliner.core.wireless.model.WpcAuthChallengeResponse

/** The wireless charger calls that WPC authentication makes. */
interface WirelessCharger {
  suspend fun getWpcAuthChallengeResponse(nonce: ByteArray): WpcAuthChallengeResponse

  suspend fun getWpcAuthCertificate(slotNumber: Byte): ByteArray
}
