package com.google.android.apps.dreamliner.core.aidl;

import android.os.IInterface;

/**
 * Binder callback interface; the proxy sends dock connection changes as transaction 1.
 */
public interface IDockConnectionCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.apps.dreamliner.core.aidl.IDockConnectionCallback";

    void onDockConnectionChanged(DockConnection connection) throws android.os.RemoteException;

    /** Base of a callback implementation; callers get one from a binder with asInterface. */
    abstract class Stub extends android.os.Binder implements IDockConnectionCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /** The local callback when in this process, otherwise a proxy for the remote binder. */
        public static IDockConnectionCallback asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDockConnectionCallback) {
                return (IDockConnectionCallback) local;
            }
            IDockConnectionCallback$Stub$Proxy proxy = new IDockConnectionCallback$Stub$Proxy();
            proxy.mRemote = binder;
            return proxy;
        }
    }
}
