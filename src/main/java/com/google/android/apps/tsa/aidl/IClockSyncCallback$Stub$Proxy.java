package com.google.android.apps.tsa.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class IClockSyncCallback$Stub$Proxy implements IInterface {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final void onClockSyncComplete(int i, String str) {
        try {
            Parcel obtain = Parcel.obtain(this.mRemote);
            try {
                obtain.writeInterfaceToken("com.google.android.apps.tsa.aidl.IClockSyncCallback");
                obtain.writeInt(i);
                obtain.writeString(str);
                // One-way, so the call returns without waiting for the remote side and no reply
                // parcel is passed.
                this.mRemote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it, so checked exceptions pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
