/*
 * Client-side holder of the remote binder for IBluetoothExt; asBinder hands back that stored
 * binder.
 */
package vendor.google.bluetooth_ext;

import android.os.IBinder;

public final class IBluetoothExt$Stub$Proxy implements IBluetoothExt {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
