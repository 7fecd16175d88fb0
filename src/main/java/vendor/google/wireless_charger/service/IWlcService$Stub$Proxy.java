/*
 * Client-side binder proxy that turns each IWlcService call into a transaction on mRemote. Each
 * call writes the interface token and any callback binder into a pooled request parcel. It sends
 * the parcel with code 1, 2 or 3 for register, unregister and start, then reads the exception
 * status back from the reply. mRemote must be set before any call, because every method uses it. A
 * false result from transact is reported as a RemoteException that names the method.
 */
package vendor.google.wireless_charger.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IWlcService$Stub$Proxy implements IWlcService {
    /**
     * This is the remote binder that every transaction is sent to. The class declares no
     * constructor, so callers assign this field directly after creating the proxy.
     */
    public IBinder mRemote;

    public IBinder asBinder() {
        return this.mRemote;
    }

    public final void registerCallback(IWlcServiceAuthCallback iWlcServiceAuthCallback) {
        try {
            Parcel register = Parcel.obtain(this.mRemote);
            android.os.Parcel reply = android.os.Parcel.obtain();
            try {
                register.writeInterfaceToken(DESCRIPTOR);
                register.writeStrongInterface(iWlcServiceAuthCallback);
                // Flag 0 makes this a two-way call that blocks until the reply arrives.
                // readException rethrows any exception the service wrote into the reply.
                if (this.mRemote.transact(1, register, reply, 0)) {
                    reply.readException();
                    return;
                }
                throw new RemoteException("Method registerCallback is unimplemented.");
            } finally {
                // Both parcels are recycled on every path, including the throw above, so they go
                // back to the pool.
                reply.recycle();
                register.recycle();
            }
        } catch (Throwable undeclared) {
            // RemoteException and any other throwable reach the caller unchanged, even though this
            // method declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses the same wire format as registerCallback, under code 2, but RemoteException propagates
     * through the declared throws clause instead of through rethrow.
     */
    public final void unregisterCallback(IWlcServiceAuthCallback iWlcServiceAuthCallback) throws RemoteException {
        Parcel register = Parcel.obtain(this.mRemote);
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            register.writeInterfaceToken(DESCRIPTOR);
            register.writeStrongInterface(iWlcServiceAuthCallback);
            if (this.mRemote.transact(2, register, reply, 0)) {
                reply.readException();
                return;
            }
            throw new RemoteException("Method unregisterCallback is unimplemented.");
        } finally {
            reply.recycle();
            register.recycle();
        }
    }

    public final void startAuthentication() {
        try {
            Parcel register = Parcel.obtain(this.mRemote);
            android.os.Parcel reply = android.os.Parcel.obtain();
            try {
                register.writeInterfaceToken(DESCRIPTOR);
                if (this.mRemote.transact(3, register, reply, 0)) {
                    reply.readException();
                    return;
                }
                throw new RemoteException("Method startAuthentication is unimplemented.");
            } finally {
                reply.recycle();
                register.recycle();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
