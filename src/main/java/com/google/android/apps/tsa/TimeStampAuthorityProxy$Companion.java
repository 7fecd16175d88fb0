/*
 * Runs one clock sync between the secure timestamp native service and the remote timestamp server,
 * and maps each failure to a ClockSyncStatus. syncClock first gets a request blob from the native
 * service through syncClockStart. It passes that blob to
 * ClockSyncUtil$Companion.getTimestampFromServer, then feeds the server's answer back through
 * syncClockComplete. The three steps must run in that order and stop at the first failure. Both
 * native calls are raw binder transactions, with codes 2 and 3, on the shared
 * TimeStampAuthorityProxy.mSecureTimestamp handle.
 */
package com.google.android.apps.tsa;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import vendor.google.plat_security.ISecureTimestamp;
import vendor.google.plat_security.ISecureTimestamp$Stub$Proxy;

public abstract class TimeStampAuthorityProxy$Companion {
    public static TimeStampAuthorityProxy$ClockSyncStatus syncClock() {
        try {
            byte[] syncRequest = syncClockStart();
            // An empty blob means the native service is missing or returned nothing. A null blob
            // from the reply throws on .length and ends as INTERNAL_ERROR.
            if (syncRequest.length == 0) {
                Log.e("TimeStampAuthorityProxy", "Get empty sync request from TEE");
                return TimeStampAuthorityProxy$ClockSyncStatus.SYNC_START_FAILED;
            } else {
                byte[] syncResponse = ClockSyncUtil$Companion.getTimestampFromServer(syncRequest);
                if (syncResponse.length == 0) {
                    Log.e("TimeStampAuthorityProxy", "Get empty sync request from TSA server");
                    return TimeStampAuthorityProxy$ClockSyncStatus.ONLINE_TSA_REQUEST_FAILED;
                } else if (syncClockComplete(syncResponse) != 0) {
                    Log.e("TimeStampAuthorityProxy", "Clock sync failed");
                    return TimeStampAuthorityProxy$ClockSyncStatus.SYNC_COMPLETE_FAILED;
                }
            }
        } catch (Exception exception) {
            Log.d("TimeStampAuthorityProxy", "Clock sync failed: " + exception);
            return TimeStampAuthorityProxy$ClockSyncStatus.INTERNAL_ERROR;
        }
        return TimeStampAuthorityProxy$ClockSyncStatus.SUCCESS;
    }

    public static int syncClockComplete(byte[] timeStampResponsePayload) throws RemoteException {
        if (TimeStampAuthorityProxy.mSecureTimestamp != null) {
            // The cast expects the remote proxy form. A local implementation would throw
            // ClassCastException, which syncClock reports as INTERNAL_ERROR.
            ISecureTimestamp$Stub$Proxy proxy = (ISecureTimestamp$Stub$Proxy) TimeStampAuthorityProxy.mSecureTimestamp;
            Parcel data = Parcel.obtain(proxy.mRemote);
            Parcel reply = Parcel.obtain();

            int ret;
            try {
                data.writeInterfaceToken(ISecureTimestamp.DESCRIPTOR);
                data.writeByteArray(timeStampResponsePayload);
                // A false return means the service has no handler for code 3.
                if (!proxy.mRemote.transact(3, data, reply, 0)) {
                    throw new RemoteException("Method syncClockComplete is unimplemented.");
                }
                // Rethrows any exception the service wrote into the reply, before the int result
                // is read.
                reply.readException();
                ret = reply.readInt();
            } finally {
                // Reached even when transact or readException throws, so both parcels are recycled
                // in every case.
                reply.recycle();
                data.recycle();
            }

            return ret;
        } else {
            Log.e("TimeStampAuthorityProxy", "Secure Timestamping service not available!");
            return -1;
        }
    }

    public static byte[] syncClockStart() throws RemoteException {
        if (TimeStampAuthorityProxy.mSecureTimestamp != null) {
            ISecureTimestamp$Stub$Proxy proxy = (ISecureTimestamp$Stub$Proxy) TimeStampAuthorityProxy.mSecureTimestamp;
            Parcel data = Parcel.obtain(proxy.mRemote);
            Parcel reply = Parcel.obtain();
            byte[] result;

            try {
                data.writeInterfaceToken(ISecureTimestamp.DESCRIPTOR);
                // Code 2 is the start step; a false return means the service has no handler for
                // it.
                if (!proxy.mRemote.transact(2, data, reply, 0)) {
                    throw new RemoteException("Method syncClockStart is unimplemented.");
                }
                reply.readException();
                result = reply.createByteArray();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        } else {
            Log.e("TimeStampAuthorityProxy", "Secure Timestamping service not available!");
            return new byte[0];
        }
    }
}
