/*
 * Carries a dock id byte and an optional, initially null, dock public key.
 */
package com.google.android.apps.dreamliner.core.wireless.model

data class KeyExchangeResponse(
  var dockId: Byte,
  var dockPublicKey: ByteArray? = null
)
