/*
 * Defines a Binder callback interface that tells a client the server started and passes pixel
 * state as an opaque byte array. Proxy packs the token and any argument and sends the call with
 * FLAG_ONEWAY, so the sender does not wait and gets no reply. Stub checks the token, unpacks the
 * arguments and calls the client's implementation. asInterface returns the local object for an
 * in-process binder, a new Proxy otherwise, and null for a null binder.
 */
package com.google.android.apps.pixel.impulse.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Both calls are one-way: code 1 onServerStart, code 2 onPixelStateChange. */
public interface IPixelImpulseClient extends IInterface {
  void onServerStart() throws RemoteException;

  void onPixelStateChange(byte[] bArr) throws RemoteException;

  public abstract static class Stub extends Binder implements IPixelImpulseClient {
    public static final int initialized = 0;

    public Stub() {
      attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
    }

    public static IPixelImpulseClient asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
      if (iin instanceof IPixelImpulseClient) {
        return (IPixelImpulseClient) iin;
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
      String descriptor = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient";
      // The token is checked only for codes in the user range 1 to 16777215. The descriptor query
      // code (IBinder.INTERFACE_TRANSACTION) is answered below without dispatching to a method.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      if (code == 1598968902) {
        reply.writeString(descriptor);
        return true;
      }
      // Nothing is written to reply for either call, because the proxy sends both as one-way calls
      // with no reply parcel.
      if (code == 1) {
        onServerStart();
        return true;
      }
      if (code == 2) {
        byte[] createByteArray = data.createByteArray();
        // Throws if bytes remain after the array, so a sender that appends extra arguments fails
        // instead of being silently accepted.
        data.enforceNoDataAvail();
        onPixelStateChange(createByteArray);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static final class Proxy implements IPixelImpulseClient {
      public IBinder mRemote;

      @Override
      public final IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public final void onPixelStateChange(byte[] bArr) throws RemoteException {
        // Only a request parcel is needed, since a one-way transact has no reply. The finally
        // block returns the parcel to the pool even when transact throws.
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
          obtain.writeByteArray(bArr);
          this.mRemote.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final void onServerStart() throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
          this.mRemote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }
    }
  }
}
