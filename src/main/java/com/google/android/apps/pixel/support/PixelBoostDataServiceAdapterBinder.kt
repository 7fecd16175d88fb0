/*
 * Decodes the raw Binder transactions of the IDataLayerService interface by hand, without a
 * generated stub, and forwards them to PixelBoostDataServiceAdapter. Two transactions store or
 * clear the client status callback in the service's callback field. The third takes an API request
 * and its parameter bundle and stamps the bundle with the caller's package name. It then runs the
 * request on the service's lifecycle scope through its ApiProxyHelper, with the result delivered
 * later through a signal task callback. All of this relies on the service's onCreate having
 * already filled its late-initialized fields.
 */
package com.google.android.apps.pixel.support

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback
import com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback

import kotlinx.coroutines.launch

class PixelBoostDataServiceAdapterBinder constructor(
    private val service : PixelBoostDataServiceAdapter
) : Binder(), IInterface {
    init {
        // Registers this object as the local implementation, so an in-process client calling
        // queryLocalInterface with DESCRIPTOR gets this instance directly.
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder() : IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) : Boolean {
        // Only user-defined codes carry the interface token; system codes such as
        // INTERFACE_TRANSACTION are dispatched without it.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR)
        }
        when (code) {
            IBinder.INTERFACE_TRANSACTION -> {
                reply?.writeString(DESCRIPTOR)
                return true
            }
            TRANSACTION_registerServiceStatusCallback -> {
                val _arg0 = data.readStrongBinder()
                var _arg0_cast : IDataLayerServiceStatusCallback.Stub.Proxy? = null
                if (_arg0 != null) {
                    val localInterface = _arg0.queryLocalInterface(STATUS_CALLBACK_DESCRIPTOR)
                    // Reuses an existing local proxy if the binder offers one; otherwise it wraps
                    // the remote binder in a new proxy.
                    if (localInterface is IDataLayerServiceStatusCallback.Stub.Proxy) {
                        _arg0_cast = localInterface
                    } else {
                        val proxy = IDataLayerServiceStatusCallback.Stub.Proxy()
                        proxy.mRemote = _arg0
                        _arg0_cast = proxy
                    }
                }
                // Rejects the parcel if bytes remain after the expected arguments.
                data.enforceNoDataAvail()
                // Registration needs a callback binder; the non-null assertion throws if the
                // client sent null.
                val statusCallback = _arg0_cast!!
                Log.d(service.TAG, "registerServiceStatusCallback")
                // Replaces any earlier callback, so only the most recent registrant receives
                // status changes.
                service.callback = statusCallback
                reply?.writeNoException()
                return true
            }
            TRANSACTION_unRegisterServiceStatusCallback -> {
                Log.d(service.TAG, "unRegisterServiceStatusCallback")
                service.callback = null
                reply?.writeNoException()
                return true
            }
            TRANSACTION_redirectApi -> {
                val _arg0 : Int = data.readInt()
                val _arg1 : Int = data.readInt()
                val _arg2 : Int = data.readInt()
                // Arguments are read in the wire order: three ints, an optional Bundle, then the
                // callback binder.
                val _arg3 : Bundle? = data.readTypedObject(Bundle.CREATOR)
                val _arg4 = data.readStrongBinder()
                val _arg4_cast : IDataLayerSignalTaskCallback?
                if (_arg4 == null) {
                    _arg4_cast = null
                } else {
                    val localInterface = _arg4.queryLocalInterface(SIGNAL_TASK_CALLBACK_DESCRIPTOR)
                    if (localInterface is IDataLayerSignalTaskCallback) {
                        _arg4_cast = localInterface
                    } else {
                        val proxy = IDataLayerSignalTaskCallback.Stub.Proxy()
                        proxy.mRemote = _arg4
                        _arg4_cast = proxy
                    }
                }
                data.enforceNoDataAvail()
                val signalApiParams = _arg3!!
                val signalTaskCallback = _arg4_cast!!

                // A bundle that already names a calling package is refused, so the package name
                // always comes from the verified caller UID. The UID is read here, on the binder
                // thread, because Binder.getCallingUid reflects the caller only while the
                // transaction is being handled.
                if (!signalApiParams.containsKey(KEY_CALLING_PACKAGE)) {
                    val callerUid = Binder.getCallingUid()
                    signalApiParams.putString(KEY_CALLING_PACKAGE, service.context.packageManager.getNameForUid(callerUid))
                    Log.d(service.TAG, "signalApiParams: " + signalApiParams)
                    // The call runs asynchronously and the transaction replies at once; the result
                    // reaches the client only through signalTaskCallback. The launch is tied to
                    // the service's lifecycle scope.
                    service.lifecycleScope.launch(service.backgroundContext) {
                        Log.i(service.TAG, "launch");

                        try {
                            service.apiProxyHelper.redirectApi(_arg0, _arg1, _arg2, signalApiParams, signalTaskCallback)
                        } catch (e: RemoteException) {
                            Log.w(service.TAG, "Signal task callback could not be delivered", e)
                        }

                        Log.d(service.TAG, "launch done");
                    }
                } else {
                    Log.d(service.TAG, "Invalid calling package name in the parameters.")
                    // Rejects the request by sending status code 5 for the given first integer
                    // argument, together with the unchanged bundle.
                    signalTaskCallback.onSignalTaskUpdated(_arg0, 5, signalApiParams)
                }

                reply?.writeNoException()
                return true
            }
            else -> {
                return super.onTransact(code, data, reply, flags)
            }
        }
    }

    private companion object {
        const val DESCRIPTOR =
            "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerService"
        const val STATUS_CALLBACK_DESCRIPTOR =
            "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback"
        const val SIGNAL_TASK_CALLBACK_DESCRIPTOR =
            "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback"
        const val KEY_CALLING_PACKAGE = "callingPackage"

        /**
         * With FIRST_CALL_TRANSACTION equal to 1, the three codes are 1 for register, 2 for
         * unregister and 3 for redirectApi; clients must use the same order.
         */
        const val TRANSACTION_registerServiceStatusCallback = (
            IBinder.FIRST_CALL_TRANSACTION + 0
        )
        const val TRANSACTION_unRegisterServiceStatusCallback = (
            IBinder.FIRST_CALL_TRANSACTION + 1
        )
        const val TRANSACTION_redirectApi = (
            IBinder.FIRST_CALL_TRANSACTION + 2
        )
    }
}
