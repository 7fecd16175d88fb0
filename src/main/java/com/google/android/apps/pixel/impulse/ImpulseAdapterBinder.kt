/*
 * Decodes binder calls by transaction code and checks that the caller runs as the current user.
 * Accepted calls go, with the caller's uid, to the binder from adapter.getServiceBinderFromPss().
 * Rejected calls are only logged. Only clearUserData writes a reply, and it sends false when the
 * caller is rejected. Any unknown code is passed to the base Binder handling.
 */
package com.google.android.apps.pixel.impulse

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.util.Log

class ImpulseAdapterBinder(private val adapter: ImpulseAdapter) :
    Binder(),
    IInterface {

  init {
    // Registers this object under DESCRIPTOR, so an in-process queryLocalInterface with that
    // descriptor returns it directly.
    attachInterface(this, DESCRIPTOR)
  }

  override fun asBinder(): IBinder {
    return this
  }

  override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
    if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
      // Only user call codes must start with the interface token; system codes in other ranges
      // reach super.onTransact without it.
      data.enforceInterface(DESCRIPTOR)
    }
    when (code) {
      TRANSACTION_logBindDuration -> {
        val bindStartTimeNanos = data.readLong()
        val bindTimeNanos = data.readLong()
        // Throws if bytes remain after the expected fields, so a parcel with a mismatched layout
        // is rejected.
        data.enforceNoDataAvail()

        // The user check runs after the parcel is read, and a rejected call still returns true, so
        // the caller cannot tell it was dropped.
        if (!adapter.userHelper.isCallingFromCurrentUser()) {
          Log.w(TAG, "#logBindDuration: Not calling from current user")
        } else {
          adapter.getServiceBinderFromPss().logBindDuration(bindStartTimeNanos, bindTimeNanos,
              Binder.getCallingUid())
        }

        return true
      }
      TRANSACTION_registerPixelStateListeners -> {
        val byteArray = data.createByteArray()
        data.enforceNoDataAvail()

        if (!adapter.userHelper.isCallingFromCurrentUser()) {
          Log.w(TAG, "#registerPixelStateListeners: Not calling from current user")
        } else {
          adapter.getServiceBinderFromPss().registerPixelStateListeners(Binder.getCallingUid(),
              byteArray)
        }

        return true
      }
      TRANSACTION_unregisterAllPixelStateListeners -> {
        if (!adapter.userHelper.isCallingFromCurrentUser()) {
          Log.w(TAG, "#unregisterAllPixelStateListeners: Not calling from current user")
        } else {
          adapter.getServiceBinderFromPss().unregisterAllPixelStateListeners(
              Binder.getCallingUid())
        }

        return true
      }
      TRANSACTION_clearUserData -> {
        // Fields are read in the order string, boolean, long, which must match the order the
        // sender wrote them.
        val pkg = data.readString()
        val isCurrentUserOnly = data.readBoolean()
        val userId = data.readLong()
        data.enforceNoDataAvail()

        val result = if (!adapter.userHelper.isCallingFromCurrentUser()) {
          Log.w(TAG, "#clearUserData: Not calling from current user")
          false
        } else {
          adapter.getServiceBinderFromPss().clearUserData(pkg, isCurrentUserOnly, userId,
              Binder.getCallingUid())
        }

        // The reply follows the usual proxy layout, with the exception header first and the
        // boolean result second.
        reply!!.writeNoException()
        reply.writeBoolean(result)
        return true
      }
      else -> {
        return super.onTransact(code, data, reply, flags)
      }
    }
  }

  companion object {
    private const val TAG = "ImpulseAdapter"
    private const val DESCRIPTOR = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer"

    private const val TRANSACTION_logBindDuration = 1
    private const val TRANSACTION_registerPixelStateListeners = 2
    private const val TRANSACTION_unregisterAllPixelStateListeners = 3
    private const val TRANSACTION_clearUserData = 4
  }
}
