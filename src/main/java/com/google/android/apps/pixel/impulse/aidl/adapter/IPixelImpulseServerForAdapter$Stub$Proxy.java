package com.google.android.apps.pixel.impulse.aidl.adapter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IPixelImpulseServerForAdapter$Stub$Proxy implements IPixelImpulseServerForAdapter {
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
      this.mRemote.transact(4, obtain, obtain2, 0);
      obtain2.readException();
      return obtain2.readBoolean();
    } finally {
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
      this.mRemote.transact(1, obtain, null, 1);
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
      this.mRemote.transact(2, obtain, null, 1);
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
      this.mRemote.transact(3, obtain, null, 1);
    } finally {
      obtain.recycle();
    }
  }
}
