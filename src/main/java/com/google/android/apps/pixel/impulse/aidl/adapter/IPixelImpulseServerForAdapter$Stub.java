package com.google.android.apps.pixel.impulse.aidl.adapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.pixel.impulse.business.ServerContainer$createBinderForAdapter$1;

public abstract class IPixelImpulseServerForAdapter$Stub extends Binder implements IPixelImpulseServerForAdapter {

  public static final int initialized = 0;

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    String descriptor = "com.google.android.apps.pixel.impulse.aidl.adapter.IPixelImpulseServerForAdapter";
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
      int readInt = data.readInt();
      data.enforceNoDataAvail();
      ((ServerContainer$createBinderForAdapter$1) this).logBindDuration(readLong, readLong2, readInt);
      return true;
    }
    if (code == 2) {
      byte[] createByteArray = data.createByteArray();
      int readInt2 = data.readInt();
      data.enforceNoDataAvail();
      ((ServerContainer$createBinderForAdapter$1) this).registerPixelStateListeners(readInt2, createByteArray);
      return true;
    }
    if (code == 3) {
      int readInt3 = data.readInt();
      data.enforceNoDataAvail();
      ((ServerContainer$createBinderForAdapter$1) this).unregisterAllPixelStateListeners(readInt3);
      return true;
    }
    if (code != 4) {
      return super.onTransact(code, data, reply, flags);
    }
    String readString = data.readString();
    boolean readBoolean = data.readBoolean();
    long readLong3 = data.readLong();
    int readInt4 = data.readInt();
    data.enforceNoDataAvail();
    // Clearing user data is delegated to the enclosing server container.
    boolean clearUserData = ((ServerContainer$createBinderForAdapter$1) this).this$0
        .clearUserData(readString, readBoolean, readLong3, readInt4);
    reply.writeNoException();
    reply.writeBoolean(clearUserData);
    return true;
  }
}
