/*
 * Defines a Binder IPC contract with one blocking call, updatePhenotypeFlags, which carries a byte
 * array. Proxy writes the interface token and the array into a parcel and sends transaction 1.
 * Stub checks the token, reads the array back, runs its implementation and writes an empty success
 * reply. Proxy reads that reply to rethrow any exception raised on the remote side. asInterface
 * returns the local object when the binder lives in the same process and otherwise wraps it in a
 * new Proxy.
 */
package com.google.android.apps.pixel.impulse.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPhenotypeManagerForGrpc extends IInterface {
  void updatePhenotypeFlags(byte[] bArr) throws RemoteException;

  public abstract static class Stub extends Binder implements IPhenotypeManagerForGrpc {
    public Stub() {
      attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
    }

    public static IPhenotypeManagerForGrpc asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
      if (iin instanceof IPhenotypeManagerForGrpc) {
        return (IPhenotypeManagerForGrpc) iin;
      }
      Proxy proxy = new Proxy();
      proxy.mRemote = obj;
      return proxy;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = "com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc";
      // Only codes in the user call range 1 to 16777215 carry a token to check. 1598968902 is
      // IBinder.INTERFACE_TRANSACTION and is answered with the descriptor string.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      if (code == 1598968902) {
        reply.writeString(descriptor);
        return true;
      }
      if (code == 1) {
        byte[] createByteArray = data.createByteArray();
        // Throws if the parcel holds data beyond the array, which rejects callers that send a
        // different argument list.
        data.enforceNoDataAvail();
        updatePhenotypeFlags(createByteArray);
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static final class Proxy implements IPhenotypeManagerForGrpc {
      public IBinder mRemote;

      @Override
      public final IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public final void updatePhenotypeFlags(byte[] bArr) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        Parcel obtain2 = Parcel.obtain();
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPhenotypeManagerForGrpc");
          obtain.writeByteArray(bArr);
          // Flags 0 makes this a blocking call. readException then rethrows any exception the stub
          // reported, and the finally block recycles both parcels even on failure.
          this.mRemote.transact(1, obtain, obtain2, 0);
          obtain2.readException();
        } finally {
          obtain2.recycle();
          obtain.recycle();
        }
      }
    }
  }
}
