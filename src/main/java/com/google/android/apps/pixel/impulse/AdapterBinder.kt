/*
 * Exposes the IPixelImpulseServer binder interface and relays each call to the binder returned by
 * adapter.getServiceBinderFromPss, adding Binder.getCallingUid so the receiving side knows which
 * app made the request. Every method first checks adapter.userHelper.isCallingFromCurrentUser.
 * Callers from another user only produce a warning log, and clearUserData also returns false for
 * them.
 */
package com.google.android.apps.pixel.impulse

import android.os.Binder
import android.util.Log
import com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer

private const val TAG = "ImpulseAdapter"

/**
 * Forwards calls made from the current user to Pixel System Service, passing along the caller's
 * uid.
 */
class AdapterBinder(
  private val adapter: ImpulseAdapter
) : IPixelImpulseServer.Stub() {

  /**
   * The forwarded call takes the arguments in a different order: tags and onDevice come first,
   * then the timestamp, then the caller uid.
   */
  override fun clearUserData(
    timestampMs: Long, tags: String?, onDevice: Boolean): Boolean {
    if (adapter.userHelper.isCallingFromCurrentUser()) {
      return adapter.getServiceBinderFromPss()
        .clearUserData(tags, onDevice, timestampMs, Binder.getCallingUid())
    }
    Log.w(TAG, "#clearUserData: Not calling from current user")
    return false
  }

  /**
   * listenersData is passed through as is, even when null, and here the uid comes first rather
   * than last.
   */
  override fun registerPixelStateListeners(listenersData: ByteArray?): Unit {
    if (adapter.userHelper.isCallingFromCurrentUser()) {
      adapter.getServiceBinderFromPss()
        .registerPixelStateListeners(Binder.getCallingUid(), listenersData)
    } else {
      Log.w(TAG, "#registerPixelStateListeners: Not calling from current user")
    }
  }

  override fun unregisterAllPixelStateListeners(): Unit {
    if (adapter.userHelper.isCallingFromCurrentUser()) {
      adapter.getServiceBinderFromPss()
        .unregisterAllPixelStateListeners(Binder.getCallingUid())
    } else {
      Log.w(
        TAG,
        "#unregisterAllPixelStateListeners: Not calling from current user")
    }
  }

  override fun logBindDuration(bindStartTimestamp: Long, bindEndTimestamp: Long): Unit {
    if (adapter.userHelper.isCallingFromCurrentUser()) {
      adapter.getServiceBinderFromPss()
        .logBindDuration(bindStartTimestamp, bindEndTimestamp, Binder.getCallingUid())
    } else {
      Log.w(TAG, "#logBindDuration: Not calling from current user")
    }
  }
}
