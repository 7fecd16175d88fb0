/*
 * Binder proxy for the extended fingerprint interface. Its single call, createSession, sends
 * transaction 1 and turns the returned binder into an IQfpExtendedSession. When the reply binder
 * is null, the method returns null. Otherwise the result is either the in-process object or a new
 * session proxy bound to that binder. The new session proxy shares nothing with this one except
 * the binder it is given.
 */
package vendor.qti.hardware.fingerprint;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQfpExtendedFingerprint extends IInterface {
    abstract class Stub extends Binder implements IQfpExtendedFingerprint {
        public static final class Proxy implements IQfpExtendedFingerprint {
            public IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            public final IQfpExtendedSession createSession() throws RemoteException {
                Parcel data = Parcel.obtain(mRemote);
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("vendor.qti.hardware.fingerprint.IQfpExtendedFingerprint");
                    data.writeStrongInterface(null);
                    // The transact result is not checked here. readException then surfaces any
                    // error the service wrote into the reply.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    IBinder binder = reply.readStrongBinder();
                    IQfpExtendedSession session = null;
                    if (binder != null) {
                        // Use the local implementation if the binder lives in this process, else wrap it in a proxy.
                        IInterface local = binder.queryLocalInterface("vendor.qti.hardware.fingerprint.IQfpExtendedSession");
                        if (local instanceof IQfpExtendedSession) {
                            session = (IQfpExtendedSession) local;
                        } else {
                            IQfpExtendedSession.Stub.Proxy proxy = new IQfpExtendedSession.Stub.Proxy();
                            proxy.mRemote = binder;
                            session = proxy;
                        }
                    }
                    return session;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
