package vendor.google.whitechapel.audio.extension;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IAudioExtension$Stub$Proxy implements IAudioExtension {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }

    /**
     * Returns null when the reply carries no binder.
     */
    public final IDcHandler getDcHandler() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain(this.mRemote);
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IAudioExtension.DESCRIPTOR);
            if (!this.mRemote.transact(14, parcelObtain, parcelObtain2, 0)) {
                throw new RemoteException("Method getDcHandler is unimplemented.");
            }
            parcelObtain2.readException();
            IBinder strongBinder = parcelObtain2.readStrongBinder();
            // Ensures IDcHandler$Stub is initialized.
            int i = IDcHandler$Stub.initMarker;
            if (strongBinder == null) {
                return null;
            }
            // Gives the local object only for an in-process binder whose descriptor matches;
            // otherwise a proxy wraps the remote.
            IInterface localInterface = strongBinder.queryLocalInterface(IDcHandler.DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof IDcHandler)) {
                return (IDcHandler) localInterface;
            }
            IDcHandler$Stub$Proxy iDcHandler$Stub$Proxy = new IDcHandler$Stub$Proxy();
            iDcHandler$Stub$Proxy.mRemote = strongBinder;
            return iDcHandler$Stub$Proxy;
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
