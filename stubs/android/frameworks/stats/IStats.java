// Stand-in for the stats HAL interface android.frameworks.stats.IStats (frameworks/hardware/interfaces/stats/aidl),
// which SDK 35 lacks: vendor atoms reported through it go to whatever service is registered under
// IStats.DESCRIPTOR + "/default".
package android.frameworks.stats;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStats extends IInterface {
    String DESCRIPTOR = "android.frameworks.stats.IStats";

    void reportVendorAtom(VendorAtom vendorAtom) throws RemoteException;

    abstract class Stub extends Binder implements IStats {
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
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                reportVendorAtom(data.readTypedObject(VendorAtom.CREATOR));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IStats {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reportVendorAtom(VendorAtom vendorAtom) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(vendorAtom, 0);
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
