/*
 * Serves the binder side of the auth callback: it checks the descriptor on incoming calls, answers
 * the interface version and hash queries itself, and unpacks auth-info-changed calls into events
 * on the owner's flow.
 */
package com.google.android.apps.dreamliner.core.wireless.impl

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.apps.dreamliner.core.domain.impl.WlcServiceAdapter.CallbackEvent
import vendor.google.wireless_charger.DockInfo
import vendor.google.wireless_charger.FanInfo
import vendor.google.wireless_charger.service.AuthResult
import vendor.google.wireless_charger.service.IWlcServiceAuthCallback

/** Binder callback that forwards authInfoChanged() events to the owner's callback event flow. */
class WlcAuthCallback(val owner: WlcServiceAdapterImpl) : Binder(), IWlcServiceAuthCallback {

  init {
    // Marks the binder as stable across the vendor interface, so a vendor service can call into
    // it.
    markVintfStability()
    attachInterface(this, IWlcServiceAuthCallback.DESCRIPTOR)
  }

  override fun asBinder(): IBinder = this

  override fun onTransact(code: Int, dataAvail: Parcel, reply: Parcel?, flags: Int): Boolean {
    // Only calls in the FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION range must carry the
    // descriptor; system transaction codes reach super without this check.
    if (code in 1..0xffffff) {
      dataAvail.enforceInterface(IWlcServiceAuthCallback.DESCRIPTOR)
    }
    return when (code) {
      IBinder.LAST_CALL_TRANSACTION -> {
        reply!!.writeNoException()
        reply!!.writeInt(3)
        true
      }
      IBinder.LAST_CALL_TRANSACTION - 1 -> {
        reply!!.writeNoException()
        reply!!.writeString("ba1e06279bb95070631df45ba757f14ce13c99d6")
        true
      }
      // authInfoChanged callback.
      IBinder.FIRST_CALL_TRANSACTION -> {
        // Each argument may be absent, in which case readTypedObject yields null.
        val authResult: AuthResult? = dataAvail.readTypedObject(AuthResult.CREATOR)
        val dockInfo: DockInfo? = dataAvail.readTypedObject(DockInfo.CREATOR)
        val fanInfo: FanInfo? = dataAvail.readTypedObject(FanInfo.CREATOR)
        // Throws if the caller sent bytes beyond the three expected objects.
        dataAvail.enforceNoDataAvail()
        WlcServiceAdapterImpl.logger
            .atFine()
            .log("authInfoChanged(%s, %s, %s)", authResult, dockInfo, fanInfo)
        // tryEmit never suspends the binder thread; it returns false and the event is not
        // delivered if the flow cannot take it at once.
        owner.mutableCallbackEventFlow.tryEmit(
            CallbackEvent(true, authResult, dockInfo, fanInfo))
        true
      }
      else -> super.onTransact(code, dataAvail, reply, flags)
    }
  }
}
