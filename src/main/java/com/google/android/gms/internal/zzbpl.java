/*
 * Base for Binder client proxies that keeps the remote IBinder and its interface descriptor.
 * Callers get a parcel from zzdI, write their arguments, and send it with zzdK, zzdJ or zzdL. Each
 * send recycles the request parcel, so it must not be reused afterwards.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzbpl implements IInterface {
    public final String zzb;
    public final IBinder zza;

    public zzbpl(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.zza;
    }

    public final void zzdK(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // both parcels are recycled.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public final void zzdL(Parcel parcel) {
        try {
            // Flag 1 makes the transaction one-way.
            this.zza.transact(1, parcel, null, 1);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel zzdJ(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, reply, 0);
            reply.readException();
            // The reply is returned without being recycled; the caller owns it and must recycle it
            // after reading.
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel zzdI() {
        Parcel parcel = Parcel.obtain();
        // Writing the descriptor first lets the remote side check the interface before it reads
        // the arguments.
        parcel.writeInterfaceToken(this.zzb);
        return parcel;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
