package com.google.android.apps.pixel.impulse.aidl.adapter;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPixelImpulseServerForAdapter extends IInterface {

  boolean clearUserData(String userId, boolean reset, long timestamp, int uid)
      throws RemoteException;

  void logBindDuration(long tProviderCid, long tProviderBind, int uid)
      throws RemoteException;

  void registerPixelStateListeners(int uid, byte[] stateClient) throws RemoteException;

  void unregisterAllPixelStateListeners(int uid) throws RemoteException;
}
