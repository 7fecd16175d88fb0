/*
 * Defines the Binder interface an adapter calls on the Impulse server, with four transactions.
 * Transactions 1 (logBindDuration), 2 (registerPixelStateListeners) and 3
 * (unregisterAllPixelStateListeners) are one-way. Transaction 4 (clearUserData) blocks and returns
 * a boolean. Proxy serializes arguments in a fixed order, and Stub must read them back in exactly
 * that order before calling the implementation, so the two sides have to change together.
 * asInterface returns the local implementation for an in-process binder and otherwise wraps the
 * binder in a new Proxy.
 */
package com.google.android.apps.pixel.impulse.aidl.adapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPixelImpulseServerForAdapter extends IInterface {

  boolean clearUserData(String userId, boolean reset, long timestamp, int uid)
      throws RemoteException;

  void logBindDuration(long tProviderCid, long tProviderBind, int uid)
      throws RemoteException;

  /**
   * The method's parameter order differs from the wire order: the proxy writes the byte array
   * first and the int second.
   */
  void registerPixelStateListeners(int uid, byte[] stateClient) throws RemoteException;

  void unregisterAllPixelStateListeners(int uid) throws RemoteException;

  public abstract static class Stub extends Binder implements IPixelImpulseServerForAdapter {

    public static final int initialized = 0;

    public Stub() {
      attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
    }

    public static IPixelImpulseServerForAdapter asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
      if (iin instanceof IPixelImpulseServerForAdapter) {
        return (IPixelImpulseServerForAdapter) iin;
      }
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
      String descriptor = "com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter";
      // The token check covers the user call range 1 to 16777215 only. The descriptor query code
      // below falls outside that range and needs no token.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface(descriptor);
      }
      if (code == 1598968902) {
        reply.writeString(descriptor);
        return true;
      }
      if (code == 1) {
        // Reads two longs then an int, matching the logBindDuration proxy's write order. Nothing
        // goes into reply because the call is one-way.
        long readLong = data.readLong();
        long readLong2 = data.readLong();
        int readInt = data.readInt();
        data.enforceNoDataAvail();
        logBindDuration(readLong, readLong2, readInt);
        return true;
      }
      if (code == 2) {
        // The array is read before the int because that is the proxy's write order. The arguments
        // are then swapped back to (int, array) for the method call.
        byte[] createByteArray = data.createByteArray();
        int readInt2 = data.readInt();
        data.enforceNoDataAvail();
        registerPixelStateListeners(readInt2, createByteArray);
        return true;
      }
      if (code == 3) {
        int readInt3 = data.readInt();
        data.enforceNoDataAvail();
        unregisterAllPixelStateListeners(readInt3);
        return true;
      }
      // Unknown codes fall through to Binder's default handling, so only code 4 reaches the block
      // below.
      if (code != 4) {
        return super.onTransact(code, data, reply, flags);
      }
      String readString = data.readString();
      boolean readBoolean = data.readBoolean();
      long readLong3 = data.readLong();
      int readInt4 = data.readInt();
      data.enforceNoDataAvail();
      boolean clearUserData = clearUserData(readString, readBoolean, readLong3, readInt4);
      // The success marker must come before the boolean, because the proxy calls readException
      // before readBoolean.
      reply.writeNoException();
      reply.writeBoolean(clearUserData);
      return true;
    }

    public static final class Proxy implements IPixelImpulseServerForAdapter {
      public IBinder mRemote;

      @Override
      public final IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public final boolean clearUserData(String str, boolean z, long j, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        Parcel obtain2 = Parcel.obtain();
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
          obtain.writeString(str);
          obtain.writeBoolean(z);
          obtain.writeLong(j);
          obtain.writeInt(i);
          // Flags 0 makes the caller block until the reply arrives. A remote exception is rethrown
          // by readException, and the result is read only after that check.
          this.mRemote.transact(4, obtain, obtain2, 0);
          obtain2.readException();
          return obtain2.readBoolean();
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          obtain2.recycle();
          obtain.recycle();
        }
      }

      @Override
      public final void logBindDuration(long j, long j2, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
          obtain.writeLong(j);
          obtain.writeLong(j2);
          obtain.writeInt(i);
          // One-way: the call returns once the data is sent, with no reply parcel and no remote
          // exception reported back.
          this.mRemote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final void registerPixelStateListeners(int i, byte[] bArr) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
          obtain.writeByteArray(bArr);
          obtain.writeInt(i);
          this.mRemote.transact(2, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }

      @Override
      public final void unregisterAllPixelStateListeners(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain(this.mRemote);
        try {
          obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter");
          obtain.writeInt(i);
          this.mRemote.transact(3, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          obtain.recycle();
        }
      }
    }
  }
}
