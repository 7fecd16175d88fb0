/*
 * Receives connection-status callbacks from the watch charger HAL over binder, maps each status
 * code to a charging-quality status and forwards it asynchronously through the callback client.
 * onTransact answers interface hash and version queries directly and hands unknown codes to
 * Binder. Both lateinit fields must be assigned before the first status transaction arrives, or
 * reading them throws.
 */
package com.google.android.wearable.pixel.pdms.chargingquality

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.util.Log

import com.google.android.clockwork.api.charginquality.NotifyChargingQualityStatusChangedRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import vendor.google.watch_charger.IConnectionStatusCallback

/** Implements the vendor.google.watch_charger.IConnectionStatusCallback interface. */
class WatchChargerConnectionStatusCallbackStub : Binder(), IConnectionStatusCallback {
  lateinit var callbackClient: ChargingQualityCallbackServiceClient
  /**
   * The scope in which forwarding runs, so the binder thread returns before the forwarding call
   * completes.
   */
  lateinit var backgroundScope: CoroutineScope

  override fun asBinder(): IBinder {
    return this
  }

  override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
    // Codes 1 through 0xffffff cover all three handled codes, so each of them must carry the
    // interface descriptor. Codes outside that range skip the check.
    if (code in 1..0xffffff) {
      data.enforceInterface(IConnectionStatusCallback.DESCRIPTOR)
    }
    when (code) {
      TRANSACTION_GET_INTERFACE_HASH -> {
        // These queries expect a reply parcel, so a null reply throws here. The exception header
        // is written before the payload.
        reply!!.writeNoException()
        reply.writeString(INTERFACE_HASH)
        return true
      }
      TRANSACTION_GET_INTERFACE_VERSION -> {
        reply!!.writeNoException()
        reply.writeInt(INTERFACE_VERSION)
        return true
      }
      TRANSACTION_CONNECTION_STATUS_CHANGED -> {
        val _status = data.readInt()
        // Rejects a parcel that holds anything after the single status int.
        data.enforceNoDataAvail()
        val statusEnum = ConnectionStatusEnum.forCode(_status)
        Log.d(TAG, "Received callback $statusEnum")
        val chargingQualityStatus = ConnectionStatusEnum.toProtoStatus(statusEnum)
        // Forward the status to the charging quality service off the binder thread.
        backgroundScope.launch {
          try {
            val request =
              NotifyChargingQualityStatusChangedRequest.newBuilder()
                .setStatus(chargingQualityStatus)
                .build()
            callbackClient.notifyChargingQualityStatusChanged(request)
            Log.d(TAG, "Successfully sent callback $chargingQualityStatus")
          } catch (e: Exception) {
            Log.w(TAG, "Failed to forward IWatchCharger HAL status $chargingQualityStatus", e)
          }
        }
        // Returns before forwarding finishes. A failed forward is only logged, and the HAL is not
        // told about it.
        return true
      }
      else -> {
        // This is an unknown method code. Delegate to the parent class handler.
        return super.onTransact(code, data, reply, flags)
      }
    }
  }

  companion object {
    private const val TAG = "WatchChargerConnection"
    private const val TRANSACTION_CONNECTION_STATUS_CHANGED = 1
    private const val TRANSACTION_GET_INTERFACE_HASH = 0xfffffe
    private const val TRANSACTION_GET_INTERFACE_VERSION = 0xffffff
    private const val INTERFACE_HASH = "8089cd15ab4bf1c2a8fbb3a8f0697364b89edc48"
    private const val INTERFACE_VERSION = 1
  }
}
