/*
 * Client side of ISecureTimestamp. Each call packs the interface token and its arguments into a
 * parcel, sends it synchronously over mRemote under a fixed code, and reads the reply. The codes 1
 * and 4 must match the cases in ISecureTimestamp$Stub.onTransact.
 */
package vendor.google.plat_security;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ISecureTimestamp$Stub$Proxy implements ISecureTimestamp {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final byte[] getTimestamp(byte[] bArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain(this.mRemote);
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(ISecureTimestamp.DESCRIPTOR);
            parcelObtain.writeByteArray(bArr);
            // transact returns false when the remote side did not handle the code, and that is
            // reported here as an unimplemented method.
            if (!this.mRemote.transact(1, parcelObtain, parcelObtain2, 0)) {
                throw new RemoteException("Method getTimestamp is unimplemented.");
            }
            // Rethrows any exception the service recorded, before the result is read.
            parcelObtain2.readException();
            return parcelObtain2.createByteArray();
        } finally {
            // Both parcels go back to the pool, even when the call throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    public final int getTimestampStatus() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain(this.mRemote);
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(ISecureTimestamp.DESCRIPTOR);
            if (!this.mRemote.transact(4, parcelObtain, parcelObtain2, 0)) {
                throw new RemoteException("Method getTimestampStatus is unimplemented.");
            }
            parcelObtain2.readException();
            return parcelObtain2.readInt();
        } finally {
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
