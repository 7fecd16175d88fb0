/*
 * Binder interface for reading battery health data and incompatible-charger data from another
 * process. Stub.asInterface turns an IBinder into an IHealthService: it returns the local object
 * when the service is in this process and otherwise returns a Proxy. Each Proxy method writes the
 * interface token and any arguments to a request Parcel, makes a blocking transact call with its
 * own code (1, 5 or 4), rethrows any exception the service reported, and reads back one typed
 * object. Both Parcels are recycled in a finally block, so they are released even when the call
 * throws.
 */
package com.google.android.systemui.power.batteryhealth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHealthService extends IInterface {
    HealthData getHealthData() throws RemoteException;

    HealthData getHealthDataWithAlgo(int algoNumber) throws RemoteException;

    IncompatibleChargerData getIncompatibleChargerData() throws RemoteException;

    abstract class Stub extends Binder implements IHealthService {
        public static final int $r8$clinit;

        static {
            $r8$clinit = 0;
        }

        /** Hands back a same-process service as it is, and wraps any other binder in a proxy. */
        public static IHealthService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor must match the one the service registers, and each Proxy method
            // writes the same token.
            IInterface local = binder.queryLocalInterface("com.google.android.systemui.power.batteryhealth.IHealthService");
            if (local instanceof IHealthService) {
                return (IHealthService) local;
            }
            Proxy proxy = new Proxy();
            proxy.mRemote = binder;
            return proxy;
        }

        public static final class Proxy implements IHealthService {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public HealthData getHealthData() throws RemoteException {
                // Obtaining the request Parcel from the binder ties it to the same transport as
                // the remote object.
                Parcel obtain = Parcel.obtain(asBinder());
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.google.android.systemui.power.batteryhealth.IHealthService");
                    mRemote.transact(1, obtain, obtain2, 0);
                    // Must come before reading the result, because the reply starts with the
                    // exception status the service wrote.
                    obtain2.readException();
                    // readTypedObject yields null when the service wrote a null marker instead of
                    // a HealthData.
                    return (HealthData) obtain2.readTypedObject(HealthData.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public HealthData getHealthDataWithAlgo(int algoNumber) throws RemoteException {
                Parcel obtain = Parcel.obtain(asBinder());
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.google.android.systemui.power.batteryhealth.IHealthService");
                    // Arguments follow the token in the order the service reads them, so adding a
                    // parameter means changing both sides.
                    obtain.writeInt(algoNumber);
                    // Flag 0 makes this a two-way call that blocks until the reply Parcel is
                    // filled.
                    mRemote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return (HealthData) obtain2.readTypedObject(HealthData.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public IncompatibleChargerData getIncompatibleChargerData() throws RemoteException {
                Parcel obtain = Parcel.obtain(asBinder());
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.google.android.systemui.power.batteryhealth.IHealthService");
                    // Transaction codes are matched by number on the service side, so 4 here must
                    // stay paired with getIncompatibleChargerData there.
                    mRemote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return (IncompatibleChargerData) obtain2.readTypedObject(IncompatibleChargerData.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
