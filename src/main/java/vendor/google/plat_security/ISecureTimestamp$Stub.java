/*
 * Service-side base for ISecureTimestamp. Binder delivers incoming transactions to onTransact,
 * which checks the interface token, decodes the arguments and calls one of the abstract methods a
 * subclass implements. It then writes a no-exception header followed by the result, and that reply
 * layout must match what ISecureTimestamp$Stub$Proxy reads.
 */
package vendor.google.plat_security;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ISecureTimestamp$Stub extends Binder implements ISecureTimestamp {
    // Not a compile-time constant; reading it forces class initialization.
    public static final int initMarker;

    static {
        initMarker = 0;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Serves the four calls the proxy makes, by their codes. No interface is attached: callers
     * reach a service through ISecureTimestamp$Stub$Proxy, as they reach the HAL in its process.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // INTERFACE_TRANSACTION lies outside the call range, so a descriptor query needs no token,
        // while codes 1 to 4 must carry DESCRIPTOR or enforceInterface throws.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 1:
                byte[] timestamp = getTimestamp(data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(timestamp);
                return true;
            case 2:
                byte[] syncRequest = syncClockStart();
                reply.writeNoException();
                reply.writeByteArray(syncRequest);
                return true;
            case 3:
                int result = syncClockComplete(data.createByteArray());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 4:
                int status = getTimestampStatus();
                reply.writeNoException();
                reply.writeInt(status);
                return true;
            default:
                // Any other code goes to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Implemented by the service; an exception thrown here leaves onTransact before
     * writeNoException runs.
     */
    public abstract byte[] getTimestamp(byte[] request) throws RemoteException;

    public abstract byte[] syncClockStart() throws RemoteException;

    public abstract int syncClockComplete(byte[] response) throws RemoteException;

    public abstract int getTimestampStatus() throws RemoteException;
}
