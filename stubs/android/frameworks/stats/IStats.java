package android.frameworks.stats;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the stats HAL AIDL interface android.frameworks.stats.IStats (service
 * "android.frameworks.stats.IStats/default"), which SDK 35 and no registry give: one oneway call,
 * reportVendorAtom, with its Stub and Proxy.
 */
public interface IStats extends IInterface {
    String DESCRIPTOR = "android.frameworks.stats.IStats";

    void reportVendorAtom(VendorAtom vendorAtom) throws RemoteException;

    abstract class Stub extends Binder implements IStats {
        static final int TRANSACTION_reportVendorAtom = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStats asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IStats) {
                return (IStats) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == TRANSACTION_reportVendorAtom) {
                data.enforceInterface(DESCRIPTOR);
                reportVendorAtom(data.readTypedObject(VendorAtom.CREATOR));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IStats {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void reportVendorAtom(VendorAtom vendorAtom) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(vendorAtom, 0);
                    mRemote.transact(TRANSACTION_reportVendorAtom, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
