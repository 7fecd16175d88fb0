package com.google.android.apps.pixel.impulse.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IPixelImpulseServer$Stub extends Binder implements IInterface {

  public abstract boolean clearUserData(long userHandle, String userId, boolean shouldEraseUserId)
      throws RemoteException;

  public abstract void logBindDuration(long tProviderCid, long tProviderBind)
      throws RemoteException;

  public abstract void registerPixelStateListeners(byte[] stateClient) throws RemoteException;

  public abstract void unregisterAllPixelStateListeners() throws RemoteException;

  public IPixelImpulseServer$Stub() {
    attachInterface(this, "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    String descriptor = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer";
    if (code >= 1 && code <= 16777215) {
      data.enforceInterface(descriptor);
    }
    if (code == 1598968902) {
      reply.writeString(descriptor);
      return true;
    }
    if (code == 1) {
      long readLong = data.readLong();
      long readLong2 = data.readLong();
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
    if (code == 3) {
      unregisterAllPixelStateListeners();
      return true;
    }
    if (code == 4) {
      String readString = data.readString();
      boolean val = data.readBoolean();
      long readLong3 = data.readLong();
      data.enforceNoDataAvail();
      boolean readBoolean = clearUserData(readLong3, readString, val);
      reply.writeNoException();
      reply.writeBoolean(readBoolean);
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
