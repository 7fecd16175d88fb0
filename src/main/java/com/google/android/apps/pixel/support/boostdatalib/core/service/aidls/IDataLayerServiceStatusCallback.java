package com.google.android.apps.pixel.support.boostdatalib.core.service.aidls;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Status listener of the data layer service; the proxy sends each status as transaction code 1. */
public interface IDataLayerServiceStatusCallback extends IInterface {
    void onServiceStatusChanged(int status);

    /** Local implementations extend this; queryLocalInterface then hands them back in-process. */
    abstract class Stub extends Binder implements IDataLayerServiceStatusCallback {
        public Stub() {
            attachInterface(this, "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Code 1 carries the status as its first int, as the proxy writes it. */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback");
            onServiceStatusChanged(data.readInt());
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IDataLayerServiceStatusCallback {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onServiceStatusChanged(int status) {
                try {
                    Parcel _aidl_data = Parcel.obtain(this.mRemote);
                    Parcel _aidl_reply = Parcel.obtain();
                    try {
                        // The receiving side reads the token and then each value in this same order, so
                        // the writes must not be reordered.
                        _aidl_data.writeInterfaceToken("com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerServiceStatusCallback");
                        _aidl_data.writeInt(status);
                        _aidl_data.writeTypedObject(null, 0);
                        _aidl_data.writeStrongBinder(null);
                        // Flags 0 makes the call block for a reply; readException then rethrows any
                        // exception the remote side wrote into it.
                        this.mRemote.transact(1, _aidl_data, _aidl_reply, 0);
                        _aidl_reply.readException();
                    } finally {
                        _aidl_reply.recycle();
                        _aidl_data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any exception, checked ones included, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
