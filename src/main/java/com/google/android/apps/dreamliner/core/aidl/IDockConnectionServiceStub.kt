/*
 * Dispatches incoming Binder transactions for the dock connection service to a server-side
 * implementation. onTransact checks the interface token on ordinary call codes and answers
 * interface queries with the descriptor. For register and unregister calls it turns the binder
 * argument into an IDockConnectionCallback, using the local object in-process and a proxy
 * otherwise. Concrete subclasses must be DockConnectionServiceBinder, because both calls cast this
 * to that type.
 */
package com.google.android.apps.dreamliner.core.aidl

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.apps.dreamliner.core.service.DockConnectionServiceBinder

private const val DESCRIPTOR = "com.google.android.apps.dreamliner.core.aidl.IDockConnectionService"
private const val CALLBACK_DESCRIPTOR =
  "com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback"
private const val TRANSACTION_registerCallback = 1
private const val TRANSACTION_unregisterCallback = 2

/**
 * An abstract class that implements the `onTransact` method to handle incoming transactions from
 * other processes.
 *
 * This class is used to implement the server-side of an AIDL interface.
 */
abstract class `IDockConnectionService$Stub` : Binder(), IInterface {
  final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
    // Only codes in the user call range are checked for the interface token, so a parcel written
    // with a different descriptor is rejected before any argument is read.
    if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(DESCRIPTOR)
    }
    when (code) {
      IBinder.INTERFACE_TRANSACTION -> {
        reply!!.writeString(DESCRIPTOR)
        return true
      }

      TRANSACTION_registerCallback -> {
        val binder: IBinder? = data.readStrongBinder()
        // Use the local callback directly when in-process, otherwise wrap the remote binder.
        val callback: IDockConnectionCallback? =
          if (binder == null) {
            null
          } else {
            val localInterface = binder.queryLocalInterface(CALLBACK_DESCRIPTOR)
            if (localInterface != null && localInterface is IDockConnectionCallback) {
              localInterface
            } else {
              // A binder from another process has no local interface, so calls on this callback go
              // through a proxy that holds the binder.
              `IDockConnectionCallback$Stub$Proxy`().also { it.mRemote = binder }
            }
          }
        // Rejects a parcel that still has unread bytes after its single binder argument.
        data.enforceNoDataAvail()
        (this as DockConnectionServiceBinder).registerCallback(callback)
        return true
      }

      TRANSACTION_unregisterCallback -> {
        val binder: IBinder? = data.readStrongBinder()
        val callback: IDockConnectionCallback? =
          if (binder == null) {
            null
          } else {
            val localInterface = binder.queryLocalInterface(CALLBACK_DESCRIPTOR)
            if (localInterface != null && localInterface is IDockConnectionCallback) {
              localInterface
            } else {
              `IDockConnectionCallback$Stub$Proxy`().also { it.mRemote = binder }
            }
          }
        data.enforceNoDataAvail()
        val service = this as DockConnectionServiceBinder
        DockConnectionServiceBinder.logger.atInfo().log("[unregisterCallback] callback=%s", callback)
        // A null binder yields a null callback, which is logged but never removed from the
        // callback list.
        if (callback != null) {
          service.callbacks.unregister(callback)
        }
        return true
      }

      else -> return super.onTransact(code, data, reply, flags)
    }
  }

  final override fun asBinder(): IBinder {
    return this
  }
}
