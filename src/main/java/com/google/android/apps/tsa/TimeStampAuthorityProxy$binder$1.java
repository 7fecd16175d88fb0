/*
 * Server side of the ITimeStampAuthorityProxy binder interface, with three calls that forward to
 * the native service held in TimeStampAuthorityProxy.mSecureTimestamp. Call 1 returns a timestamp
 * for a request blob. Call 2 starts a clock sync on a background thread and reports the outcome
 * later through an IClockSyncCallback. Call 3 returns the service's timestamp status. Native
 * failures are logged and turned into empty arrays or int results rather than thrown back to the
 * caller.
 */
package com.google.android.apps.tsa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.tsa.aidl.IClockSyncCallback$Stub$Proxy;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vendor.google.plat_security.ISecureTimestamp$Stub$Proxy;

public final class TimeStampAuthorityProxy$binder$1 extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String fullClassName = "com.google.android.apps.tsa.aidl.ITimeStampAuthorityProxy";
        // The token check covers only the user call range 1 to 16777215, so system codes such as
        // the descriptor query below are answered without it.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(fullClassName);
        }

        // Handle getInterfaceDescriptor.
        if (code == 1598968902) {
            reply.writeString(fullClassName);
            return true;
        }

        switch (code) {
            case 1:
                // Get a timestamp for the request from the secure timestamp service
                byte[] requestBytes = data.createByteArray();
                // Throws if the caller sent more data than the byte array. A null array makes the
                // getClass check throw before any reply is written.
                data.enforceNoDataAvail();
                requestBytes.getClass();
                byte[] responseBytes;
                if (TimeStampAuthorityProxy.mSecureTimestamp == null) {
                    Log.e("TimeStampAuthorityProxy", "Secure Timestamping service not available!");
                    // The reply is the same empty array whether the service is missing or the
                    // native call threw, so callers cannot tell the two apart by content.
                    responseBytes = new byte[0];
                } else {
                    try {
                        responseBytes = ((ISecureTimestamp$Stub$Proxy) TimeStampAuthorityProxy.mSecureTimestamp).getTimestamp(requestBytes);
                        responseBytes.getClass();
                    } catch (Exception exception) {
                        Log.e("TimeStampAuthorityProxy", "Get timestamp from TZ failed: " + exception);
                        responseBytes = new byte[0];
                    }
                }

                reply.writeNoException();
                reply.writeByteArray(responseBytes);
                break;
            case 2:
                // Start an asynchronous clock sync and report the result to the callback
                IBinder callbackBinder = data.readStrongBinder();
                IClockSyncCallback$Stub$Proxy cb = null;
                if (callbackBinder != null) {
                    String callbackDescriptor = "com.google.android.apps.tsa.aidl.IClockSyncCallback";
                    IInterface inter = callbackBinder.queryLocalInterface(callbackDescriptor);
                    // A same-process callback of the proxy type is used as is, and any other
                    // binder is wrapped in a new proxy. A null binder leaves cb null, and the sync
                    // then runs without reporting.
                    if (inter != null && inter instanceof IClockSyncCallback$Stub$Proxy) {
                        cb = (IClockSyncCallback$Stub$Proxy) inter;
                    } else {
                        IClockSyncCallback$Stub$Proxy callback = new IClockSyncCallback$Stub$Proxy();
                        callback.mRemote = callbackBinder;
                        cb = callback;
                    }
                }

                data.enforceNoDataAvail();
                // This int only says whether the sync was started: 0 once the task is submitted,
                // -1 when the native service is missing. The sync's own result reaches the
                // callback later.
                int syncResult = 0;
                if (TimeStampAuthorityProxy.mSecureTimestamp == null) {
                    Log.d("TimeStampAuthorityProxy", "Clock sync native service interface not available!");
                    syncResult = -1;
                } else {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    TimeStampAuthorityProxy$binder$1$triggerClockSyncAsync$1 syncTask = new TimeStampAuthorityProxy$binder$1$triggerClockSyncAsync$1();
                    syncTask.callback = cb;
                    VarHandle.storeStoreFence();
                    executor.execute(syncTask);
                    executor.shutdown();
                }
                reply.writeNoException();
                reply.writeInt(syncResult);
                break;
            case 3:
                // Query the timestamp status of the secure timestamp service
                int status = 0;
                if (TimeStampAuthorityProxy.mSecureTimestamp == null) {
                    Log.d("TimeStampAuthorityProxy", "Secure Timestamping service not available!");
                } else {
                    try {
                        status = ((ISecureTimestamp$Stub$Proxy) TimeStampAuthorityProxy.mSecureTimestamp).getTimestampStatus();
                    } catch (Exception exception) {
                        Log.e("TimeStampAuthorityProxy", "Get timestamp status failed: " + exception);
                    }
                }

                reply.writeNoException();
                reply.writeInt(status);
                break;
            default:
                // Unknown call numbers and other system codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }

        return true;
    }
}
