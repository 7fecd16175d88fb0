/*
 * Client-side proxy that forwards onDockConnectionChanged to a remote binder as a one-way
 * transaction. IDockConnectionCallback.Stub.asInterface creates it and sets mRemote, which must be
 * set before any call.
 */
package com.google.android.apps.dreamliner.core.aidl;

import android.os.IBinder;
import android.os.Parcel;

public final class IDockConnectionCallback$Stub$Proxy implements com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final void onDockConnectionChanged(com.google.android.apps.dreamliner.core.aidl.DockConnection dockConnectionParcel) {
        try {
            final Parcel dataParcel = Parcel.obtain(mRemote);
            try {
                dataParcel.writeInterfaceToken("com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback");
                // writeTypedObject writes a presence marker before the object, so a null
                // connection is sent as null rather than failing.
                dataParcel.writeTypedObject(dockConnectionParcel, 0);
                // Transaction code 1 with FLAG_ONEWAY returns without waiting for the receiver, so
                // no reply parcel is passed or read.
                mRemote.transact(1, dataParcel, /* reply= */ null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the pooled parcel even when transact throws.
                dataParcel.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, rethrowing checked exceptions such as RemoteException
            // unchanged. The throw statement only satisfies the compiler's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as RemoteException, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
