package com.google.android.apps.pixel.impulse.business

import android.util.Log
import com.google.android.apps.pixel.impulse.shared.ImpulseConnection

/**
 * The connection from the server to a client application.
 *
 * @param server The server that owns the connection.
 * @param uid The UID of the client application.
 */
class ImpulseServerToClientConnection(
  server: ImpulseServer,
  uid: Int,
): ImpulseConnection(
  uid = uid,
  intentSuffix = ImpulseServerToClientConnection.BIND_CLIENT_INTENT,
  context = server.context,
  scope = server.nonBusinessScope,
  accessManager = server.accessManager,
  clock = server.clock,
  keepConnectionActiveMS = server.keepConnectionActiveMS,
  maxBindServiceWaitTimeMS = server.maxBindServiceWaitTimeMS,
  onSessionEnd = {
    Log.d("ImpulseServer", "Session with client $uid ended.")
  },
) {
  companion object {
    /**
     * ImpulseConnection uses this as the intentSuffix when binding to a client, so clients must
     * use this exact value.
     */
    const val BIND_CLIENT_INTENT = "PixelImpulseClient.BIND"
  }
}
