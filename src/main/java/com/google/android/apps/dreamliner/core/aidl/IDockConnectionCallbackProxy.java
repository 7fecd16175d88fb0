/*
 * Sends dock connection changes over a binder. onDockConnectionChanged writes the interface token
 * and the connection into a parcel and makes a one-way transaction with code 1 on mRemote, so the
 * call does not wait for a reply. A RemoteException is rethrown unchecked, and the parcel is
 * recycled on every path.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for the {@link IDockConnectionCallback} that forwards calls to a remote binder.
 */
public final class IDockConnectionCallbackProxy implements IDockConnectionCallback {

    /**
     * Must be set before either method is used, because nothing in this class assigns it.
     */
    public android.os.IBinder mRemote;

    @Override public android.os.IBinder asBinder() {
        return mRemote;
    }

    @SuppressWarnings("Finally")
    public void onDockConnectionChanged(com.google.android.apps.dreamliner.core.aidl.DockConnection connection) {
        Parcel _data = Parcel.obtain(mRemote);
        try {
            _data.writeInterfaceToken("com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback");
            _data.writeTypedObject(connection, 0);
            // No reply parcel is passed because a one-way transaction never receives one.
            mRemote.transact(1, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw rethrowUnchecked(e);
        } finally {
            _data.recycle();
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
