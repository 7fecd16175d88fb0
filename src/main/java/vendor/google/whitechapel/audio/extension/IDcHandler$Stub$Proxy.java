package vendor.google.whitechapel.audio.extension;

import android.os.IBinder;

/**
 * Wraps a binder returned by getDcHandler; mRemote must be non-null.
 */
public final class IDcHandler$Stub$Proxy implements IDcHandler {
    public IBinder mRemote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
