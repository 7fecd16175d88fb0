/*
 * Wraps a remote HIDL binder so it can be handled as a local interface object. Equality and
 * hashing go through that binder, and toString asks the remote side for its interface descriptor
 * and appends "@Proxy".
 */
package hardware.google.bluetooth.ext.V1_0;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

public final class IBluetoothExt$Proxy implements IHwInterface {

    /**
     * Must be set before hashCode or toString runs, since both call it directly and a null value
     * throws NullPointerException.
     */
    public IHwBinder mRemote;

    @Override
    public final IHwBinder asBinder() {
        return mRemote;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        return HidlSupport.interfacesEqual(this, other);
    }

    @Override
    public final int hashCode() {
        return mRemote.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        try {
            // Ask the remote side for its interface descriptor.
            HwParcel request = new HwParcel();
            request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel reply = new HwParcel();
            String descriptor;
            try {
                mRemote.transact(256136003, request, reply, 0);
                // Checks the reply status before any read, so a failed call raises instead of
                // returning bad data.
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                descriptor = reply.readString();
            } finally {
                // Runs even when transact throws, so the reply parcel is released on every path.
                reply.release();
            }
            return descriptor + "@Proxy";
        } catch (RemoteException ex) {
            /* tolerate remote object failure */
            return "[class or subclass of hardware.google.bluetooth.ext@1.0::IBluetoothExt]@Proxy";
        }
    }

}
