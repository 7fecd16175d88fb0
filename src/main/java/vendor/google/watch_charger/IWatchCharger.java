/*
 * Defines a binder interface for reading a charger's connection status and registering a status
 * callback, with a client proxy that packs each call into a parcel, sends it to the remote binder
 * by transaction code and reads the reply. Each proxy call writes the interface descriptor first
 * so the receiver can check the target interface.
 */
package vendor.google.watch_charger;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.wearable.pixel.pdms.chargingquality.WatchChargerConnectionStatusCallbackStub;

public interface IWatchCharger extends IInterface {
    public static final String DESCRIPTOR = "vendor$google$watch_charger$IWatchCharger".replace('$', '.');

    int getConnectionStatus() throws RemoteException;

    void registerStatusCallback(WatchChargerConnectionStatusCallbackStub callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IWatchCharger {
        public static final int clinitMarker = 0;

        public static final class Proxy implements IWatchCharger {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final int getConnectionStatus() throws RemoteException {
                // Set only on the successful transact path; the other branch throws, so the return
                // never sees it unset.
                int nativeGetConnectionStatus;
                Parcel data = Parcel.obtain(this.mRemote);
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IWatchCharger.DESCRIPTOR);
                    // Transaction 1: getConnectionStatus
                    if (this.mRemote.transact(1, data, reply, 0)) {
                        // Rethrows any exception the remote side wrote into the reply, before the
                        // status int is read.
                        reply.readException();
                        nativeGetConnectionStatus = reply.readInt();
                    } else {
                        // transact returns false when the remote has no handler for this code,
                        // reported here as a RemoteException.
                        throw new RemoteException("Unimplemented");
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return nativeGetConnectionStatus;
            }

            public final void registerStatusCallback(WatchChargerConnectionStatusCallbackStub watchChargerConnectionStatusCallbackStub) throws RemoteException {
                Parcel data = Parcel.obtain(this.mRemote);
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IWatchCharger.DESCRIPTOR);
                    // Passes the callback as a binder reference so the remote side can call back
                    // into this process.
                    data.writeStrongInterface(watchChargerConnectionStatusCallbackStub);
                    // Transaction 2: registerStatusCallback
                    if (this.mRemote.transact(2, data, reply, 0)) {
                        reply.readException();
                        return;
                    }
                    throw new RemoteException("Unimplemented");
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
