package com.google.android.apps.dreamliner.core.wireless.model

/**
 * The generated equals and hashCode compare both signature arrays by reference.
 */
data class WpcAuthChallengeResponse(
  // Maximum protocol version supported.
  var maxProtocolVersion: Byte,
  // Vector of slots populated.
  var slotPopulatedMask: Byte,
  // Least significant byte of the certificate chain hash.
  var certificateChainHashLsb: Byte,
  // Signature part R.
  var signatureR: ByteArray? = null,
  // Signature part S.
  var signatureS: ByteArray? = null
)
