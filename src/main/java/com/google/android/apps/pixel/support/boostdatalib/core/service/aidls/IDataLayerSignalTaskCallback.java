/*
 * Carries task updates across a binder: a task id, a status and an optional Bundle of output. Stub
 * is the local base that registers the interface descriptor, while Proxy wraps a remote IBinder
 * and turns each call into one parcel sent as transaction 1, so both sides must agree on the
 * descriptor, the code and the field order.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.service.aidls;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IDataLayerSignalTaskCallback extends IInterface {
    void onSignalTaskUpdated(int taskId, int status, Bundle outputData);

    /** Local implementations extend this; queryLocalInterface then hands them back in-process. */
    abstract class Stub extends Binder implements IDataLayerSignalTaskCallback {
        public Stub() {
            attachInterface(this, "com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements IDataLayerSignalTaskCallback {
            /**
             * Nothing here assigns it, so it must be set before any call is made.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onSignalTaskUpdated(int taskId, int status, Bundle outputData) {
                try {
                    Parcel _aidl_data = Parcel.obtain(this.mRemote);
                    Parcel _aidl_reply = Parcel.obtain();
                    try {
                        // The token goes first so the receiver can check the descriptor before it
                        // reads taskId, status and the Bundle in this order.
                        _aidl_data.writeInterfaceToken("com.google.android.apps.pixel.support.boostdatalib.core.service.aidls.IDataLayerSignalTaskCallback");
                        _aidl_data.writeInt(taskId);
                        _aidl_data.writeInt(status);
                        // A null Bundle is written as a marker, so null output reaches the
                        // receiver as null.
                        _aidl_data.writeTypedObject(outputData, 0);
                        // Flags 0 make the call two-way, so this thread blocks until the reply
                        // arrives.
                        this.mRemote.transact(1, _aidl_data, _aidl_reply, 0);
                        _aidl_reply.readException();
                    } finally {
                        _aidl_reply.recycle();
                        _aidl_data.recycle();
                    }
                } catch (Throwable thrown) {
                    // transact throws the checked RemoteException, which the interface method does
                    // not declare, so it is rethrown unchecked.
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
