/*
 * Proxy for IQfpExtendedSession that exposes only calibTest. calibTest sends a byte array under
 * transaction code 12 and returns the byte array from the reply.
 */
package vendor.qti.hardware.fingerprint;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IQfpExtendedSession extends IInterface {
    abstract class Stub extends Binder implements IQfpExtendedSession {
        public static final class Proxy implements IQfpExtendedSession {
            public IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            public final byte[] calibTest(byte[] barrData) throws RemoteException {
                Parcel data = Parcel.obtain(mRemote);
                Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("vendor.qti.hardware.fingerprint.IQfpExtendedSession");
                    data.writeByteArray(barrData);
                    mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    // createByteArray returns null when the service wrote a null array. A null
                    // barrData is likewise sent as a null array.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
