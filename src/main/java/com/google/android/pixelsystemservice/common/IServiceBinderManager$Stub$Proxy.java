/*
 * Client-side IServiceBinderManager for a binder in another process: getServiceBinder sends
 * transaction 1 with the interface token and the service name, then reads a binder back from the
 * reply.
 */
package com.google.android.pixelsystemservice.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IServiceBinderManager$Stub$Proxy implements IServiceBinderManager {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final IBinder getServiceBinder(String service) throws RemoteException {
        Parcel data = Parcel.obtain(mRemote);
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.pixelsystemservice.common.IServiceBinderManager");
            data.writeString(service);
            mRemote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; otherwise the binder
            // that is read may still be null.
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
