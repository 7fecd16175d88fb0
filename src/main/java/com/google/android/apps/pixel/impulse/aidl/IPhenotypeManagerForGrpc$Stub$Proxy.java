package com.google.android.apps.pixel.impulse.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IPhenotypeManagerForGrpc$Stub$Proxy implements IPhenotypeManagerForGrpc {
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
      this.mRemote.transact(1, obtain, obtain2, 0);
      obtain2.readException();
    } finally {
      obtain2.recycle();
      obtain.recycle();
    }
  }
}
