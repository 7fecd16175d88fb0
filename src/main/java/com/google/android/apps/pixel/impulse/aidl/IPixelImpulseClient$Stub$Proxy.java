package com.google.android.apps.pixel.impulse.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IPixelImpulseClient$Stub$Proxy implements IPixelImpulseClient {
  public IBinder mRemote;

  @Override
  public final IBinder asBinder() {
    return this.mRemote;
  }

  public final void onPixelStateChange(byte[] bArr) throws RemoteException {
    Parcel obtain = Parcel.obtain(this.mRemote);
    try {
      obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
      obtain.writeByteArray(bArr);
      this.mRemote.transact(2, obtain, null, 1);
    } finally {
      obtain.recycle();
    }
  }

  public final void onServerStart() throws RemoteException {
    Parcel obtain = Parcel.obtain(this.mRemote);
    try {
      obtain.writeInterfaceToken("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
      this.mRemote.transact(1, obtain, null, 1);
    } finally {
      obtain.recycle();
    }
  }
}
