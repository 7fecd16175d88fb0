/*
 * Binder interface carrying three on/off settings: an enable switch, whether any camera is on, and
 * whether any track is active. The service side, Stub, matches each incoming code against the
 * three constants, checks the token, reads one boolean and calls the matching abstract method.
 * Proxy sends the same boolean under the same code through one shared helper. Clients get a Proxy,
 * or the local Stub, from IAudioExtension.Stub.Proxy.getDcHandler.
 */
package vendor.google.whitechapel.audio.extension;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDcHandler extends IInterface {
    public static final String DESCRIPTOR = "vendor$google$whitechapel$audio$extension$IDcHandler".replace('$', '.');

    // Chosen transaction codes; the tree gives none.
    static final int TRANSACTION_setEnable = IBinder.FIRST_CALL_TRANSACTION;
    /**
     * The three codes are 1, 2 and 3, since FIRST_CALL_TRANSACTION is 1; any change must keep them
     * distinct and the same on both sides.
     */
    static final int TRANSACTION_setIsAnyCameraOn = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_setIsAnyActiveTrack = IBinder.FIRST_CALL_TRANSACTION + 2;

    void setEnable(boolean enable) throws RemoteException;

    void setIsAnyCameraOn(boolean isAnyCameraOn) throws RemoteException;

    void setIsAnyActiveTrack(boolean isAnyActiveTrack) throws RemoteException;

    public abstract class Stub extends Binder implements IDcHandler {
        // Not a compile-time constant; reading it forces class initialization.
        public static final int initMarker;

        static {
            initMarker = 0;
        }

        public Stub() {
            // Lets queryLocalInterface return this Stub, so getDcHandler in the same process skips
            // the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_setEnable) {
                data.enforceInterface(DESCRIPTOR);
                setEnable(data.readBoolean());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setIsAnyCameraOn) {
                data.enforceInterface(DESCRIPTOR);
                setIsAnyCameraOn(data.readBoolean());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_setIsAnyActiveTrack) {
                data.enforceInterface(DESCRIPTOR);
                setIsAnyActiveTrack(data.readBoolean());
                reply.writeNoException();
                return true;
            }
            // Unmatched codes, including INTERFACE_TRANSACTION, go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements IDcHandler {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void setEnable(boolean enable) throws RemoteException {
                // The setters differ only in code and method name; the value travels as a single
                // boolean after the token.
                transactBoolean(TRANSACTION_setEnable, enable, "setEnable");
            }

            @Override
            public final void setIsAnyCameraOn(boolean isAnyCameraOn) throws RemoteException {
                transactBoolean(TRANSACTION_setIsAnyCameraOn, isAnyCameraOn, "setIsAnyCameraOn");
            }

            @Override
            public final void setIsAnyActiveTrack(boolean isAnyActiveTrack) throws RemoteException {
                transactBoolean(TRANSACTION_setIsAnyActiveTrack, isAnyActiveTrack, "setIsAnyActiveTrack");
            }

            private void transactBoolean(int code, boolean value, String method) throws RemoteException {
                Parcel data = Parcel.obtain(this.mRemote);
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IDcHandler.DESCRIPTOR);
                    data.writeBoolean(value);
                    // A false return means the remote did not handle the code; an exception thrown
                    // by the service is instead rethrown by readException.
                    if (!this.mRemote.transact(code, data, reply, 0)) {
                        throw new RemoteException("Method " + method + " is unimplemented.");
                    }
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
