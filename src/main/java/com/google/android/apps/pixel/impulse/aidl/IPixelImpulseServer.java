/*
 * Defines a Binder IPC interface of four calls and its two sides. Stub decodes incoming
 * transactions and dispatches them to abstract methods that a server subclass implements. Proxy
 * encodes calls into Parcels and sends them to a remote binder. asInterface returns the local
 * object for an in-process binder, otherwise a Proxy. Codes 1 to 4 map to logBindDuration,
 * registerPixelStateListeners, unregisterAllPixelStateListeners and clearUserData. The first three
 * are one-way; only clearUserData waits for a reply carrying an exception status and a boolean.
 */
package com.google.android.apps.pixel.impulse.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPixelImpulseServer extends IInterface {
  /**
   * Sent one-way as code 1, so the caller gets neither a result nor a remote exception.
   */
  void logBindDuration(long beforeTimeMs, long afterTimeMs) throws RemoteException;

  void registerPixelStateListeners(byte[] argPixelStateListeners) throws RemoteException;

  /** On the wire the arguments come in the order userId, keepPairing, disconnectTimeoutMs. */
  boolean clearUserData(long disconnectTimeoutMs, String userId, boolean keepPairing) throws RemoteException;

  void unregisterAllPixelStateListeners() throws RemoteException;

  public abstract static class Stub extends Binder implements IPixelImpulseServer {

    public abstract boolean clearUserData(long userHandle, String userId, boolean shouldEraseUserId)
        throws RemoteException;

    public abstract void logBindDuration(long tProviderCid, long tProviderBind)
        throws RemoteException;

    public abstract void registerPixelStateListeners(byte[] stateClient) throws RemoteException;

    public abstract void unregisterAllPixelStateListeners() throws RemoteException;

    public Stub() {
      // Registering under the descriptor lets queryLocalInterface in asInterface hand back this
      // object to in-process callers.
      attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
    }

    public static IPixelImpulseServer asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
      // A matching local interface means the binder lives in this process, so calls skip parceling
      // entirely.
      if (iin instanceof IPixelImpulseServer) {
        return (IPixelImpulseServer) iin;
      }
      // mRemote must be set before any call; asInterface does so right after construction.
      Proxy proxy = new Proxy();
      proxy.mRemote = obj;
      return proxy;
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer";
      // Transactions in this code range must start with the interface token, and enforceInterface
      // throws SecurityException on a mismatch.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      // This code answers a descriptor query by writing the interface name into the reply.
      if (code == 1598968902) {
        reply.writeString(descriptor);
        return true;
      }
      if (code == 1) {
        long readLong = data.readLong();
        long readLong2 = data.readLong();
        // Throws if bytes remain after the expected arguments, rejecting malformed parcels.
        data.enforceNoDataAvail();
        logBindDuration(readLong, readLong2);
        return true;
      }
      if (code == 2) {
        byte[] createByteArray = data.createByteArray();
        data.enforceNoDataAvail();
        registerPixelStateListeners(createByteArray);
        return true;
      }
      // Code 3 reads no arguments and does not check for leftover data.
      if (code == 3) {
        unregisterAllPixelStateListeners();
        return true;
      }
      if (code == 4) {
        String readString = data.readString();
        boolean val = data.readBoolean();
        long readLong3 = data.readLong();
        data.enforceNoDataAvail();
        // Arguments are passed in parameter order, so the long read last becomes the first
        // argument.
        boolean readBoolean = clearUserData(readLong3, readString, val);
        // The status goes before the result because Proxy.readException consumes it ahead of
        // readBoolean.
        reply.writeNoException();
        reply.writeBoolean(readBoolean);
        return true;
      }
      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static final class Proxy implements IPixelImpulseServer {
      public IBinder mRemote;

      @Override
      public final IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public final void logBindDuration(long j, long j2) throws RemoteException {
        // Takes a pooled parcel; finally returns it even when transact throws.
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
          obtain.writeLong(j);
          obtain.writeLong(j2);
          // FLAG_ONEWAY returns without waiting, so no reply parcel is passed.
          this.mRemote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final void registerPixelStateListeners(byte[] bArr) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
          obtain.writeByteArray(bArr);
          this.mRemote.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final void unregisterAllPixelStateListeners() throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
          this.mRemote.transact(3, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final boolean clearUserData(long j, String str, boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        // A reply parcel is needed only here, since clearUserData is the one call returning a
        // value.
        Parcel obtain2 = Parcel.obtain();
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
          obtain.writeString(str);
          obtain.writeBoolean(z);
          obtain.writeLong(j);
          // Flags 0 make transact block until the server's onTransact has filled the reply.
          this.mRemote.transact(4, obtain, obtain2, 0);
          // Rethrows any exception the server wrote in place of the no-exception status, before
          // the boolean is read.
          obtain2.readException();
          return obtain2.readBoolean();
        } finally {
          obtain2.recycle();
          obtain.recycle();
        }
      }
    }
  }
}
