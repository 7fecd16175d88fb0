/*
 * Binder interface for an audio extension service that hands out an IDcHandler and receives a
 * playback-active flag. Stub is the service side: its constructor attaches itself so in-process
 * callers get the object directly, and onTransact decodes each code into an abstract call. Proxy
 * is the client side and marshals each call under the same codes. asInterface picks between the
 * two, and getDcHandler makes the same choice for the IDcHandler binder it receives.
 */
package vendor.google.whitechapel.audio.extension;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAudioExtension extends IInterface {
    public static final String DESCRIPTOR = "vendor$google$whitechapel$audio$extension$IAudioExtension".replace('$', '.');

    // Transaction codes: getDcHandler's is the one the client had; the setter's is chosen.
    static final int TRANSACTION_getDcHandler = 14;
    static final int TRANSACTION_setIsAnyPlaybackActive = 15;

    IDcHandler getDcHandler() throws RemoteException;

    void setIsAnyPlaybackActive(boolean isAnyPlaybackActive) throws RemoteException;

    public abstract class Stub extends Binder implements IAudioExtension {
        // Not a compile-time constant; reading it forces class initialization.
        public static final int initMarker;

        static {
            initMarker = 0;
        }

        public Stub() {
            // Registering under DESCRIPTOR makes queryLocalInterface on this binder return the
            // Stub itself, which asInterface relies on to skip marshalling within the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local object for an in-process binder of this interface, else a proxy to the remote. */
        public static IAudioExtension asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy with no remote.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof IAudioExtension) {
                return (IAudioExtension) localInterface;
            }
            // A binder from another process, or one registered under another descriptor, gets
            // wrapped so its calls go through transact.
            Proxy proxy = new Proxy();
            proxy.mRemote = binder;
            return proxy;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getDcHandler:
                    // Each case checks the token before reading any argument, so a caller of a
                    // different interface is refused.
                    data.enforceInterface(DESCRIPTOR);
                    IDcHandler dcHandler = getDcHandler();
                    reply.writeNoException();
                    // A null handler is sent as a null binder, which Proxy.getDcHandler turns back
                    // into null.
                    reply.writeStrongBinder(dcHandler != null ? dcHandler.asBinder() : null);
                    return true;
                case TRANSACTION_setIsAnyPlaybackActive:
                    data.enforceInterface(DESCRIPTOR);
                    setIsAnyPlaybackActive(data.readBoolean());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy implements IAudioExtension {
            public IBinder mRemote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final IDcHandler getDcHandler() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain(this.mRemote);
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(IAudioExtension.DESCRIPTOR);
                    // The literal 14 equals TRANSACTION_getDcHandler, and flags 0 makes the call
                    // wait for the reply.
                    if (!this.mRemote.transact(14, parcelObtain, parcelObtain2, 0)) {
                        throw new RemoteException("Method getDcHandler is unimplemented.");
                    }
                    parcelObtain2.readException();
                    IBinder strongBinder = parcelObtain2.readStrongBinder();
                    // Ensures IDcHandler.Stub is initialized.
                    int i = IDcHandler.Stub.initMarker;
                    if (strongBinder == null) {
                        return null;
                    }
                    // A handler living in this process comes back as the object itself; otherwise
                    // a new IDcHandler.Stub.Proxy wraps the binder, so two calls give two distinct
                    // proxies.
                    IInterface localInterface = strongBinder.queryLocalInterface(IDcHandler.DESCRIPTOR);
                    if (localInterface != null && (localInterface instanceof IDcHandler)) {
                        return (IDcHandler) localInterface;
                    }
                    IDcHandler.Stub.Proxy iDcHandler$Stub$Proxy = new IDcHandler.Stub.Proxy();
                    iDcHandler$Stub$Proxy.mRemote = strongBinder;
                    return iDcHandler$Stub$Proxy;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public final void setIsAnyPlaybackActive(boolean isAnyPlaybackActive) throws RemoteException {
                transactBoolean(TRANSACTION_setIsAnyPlaybackActive, isAnyPlaybackActive, "setIsAnyPlaybackActive");
            }

            private void transactBoolean(int code, boolean value, String method) throws RemoteException {
                Parcel data = Parcel.obtain(this.mRemote);
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IAudioExtension.DESCRIPTOR);
                    // The boolean must be written after the token, in the order that
                    // Stub.onTransact reads it back with readBoolean.
                    data.writeBoolean(value);
                    if (!this.mRemote.transact(code, data, reply, 0)) {
                        // The method name is used only in this message.
                        throw new RemoteException("Method " + method + " is unimplemented.");
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
