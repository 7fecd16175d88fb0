package com.google.android.apps.pixel.impulse.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPhenotypeManagerForGrpc extends IInterface {
  void updatePhenotypeFlags(byte[] bArr) throws RemoteException;
}
